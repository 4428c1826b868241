package unnamed;

/**
 * The phone's current time in milliseconds, which can be pinned to a fixed date for testing.
 */
public final class PhoneClock {
    private static volatile Long pinnedMillis;

    private PhoneClock() {
    }

    public static long now() {
        Long pinned = pinnedMillis;
        return pinned != null ? pinned : System.currentTimeMillis();
    }

    public static void setPhoneDate(long millis) {
        pinnedMillis = millis;
    }

    public static void reset() {
        pinnedMillis = null;
    }
}
