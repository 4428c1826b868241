package unnamed;

/**
 * Source values of a diagnostics element; 0 means no source. SourceTypeSwitchMap is indexed by
 * source - 1.
 */
public final class DiagnosticSourceType {
    public static final int BLE = 1;
    public static final int VALUE = 2;
    public static final int MESSAGE = 3;

    private DiagnosticSourceType() {
    }
}
