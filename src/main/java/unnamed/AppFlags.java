package unnamed;

/**
 * Process-wide switches for testing; off by default.
 */
public final class AppFlags {
    /** When set, pairing does not check that the radio belongs to the current vehicle. */
    public static boolean bypassVehicleCheck;

    private AppFlags() {
    }
}
