package unnamed;

/**
 * The vehicle readings whose info blocks can report a critical state.
 */
public final class CriticalDiagnostic {

    private CriticalDiagnostic() {
    }

    public enum DiagnosticType {
        BATTERY,
        FUEL,
        TIRE_PRESSURE
    }
}
