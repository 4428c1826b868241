package unnamed;

/**
 * Events about vehicle diagnostics.
 */
public final class DiagnosticsEvents {

    private DiagnosticsEvents() {
    }

    /**
     * Posted sticky once the tracked diagnostics commands are done and at least one value came in.
     */
    public static final class DataAvailable {
        public final CachedVehicleState state;

        public DataAvailable(CachedVehicleState state) {
            this.state = state;
        }
    }
}
