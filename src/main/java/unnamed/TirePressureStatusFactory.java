package unnamed;

public final class TirePressureStatusFactory implements gbd<TirePressureStatus> {

    private final ghs<DiagnosticsReader> diagnosticsProvider;

    public TirePressureStatusFactory(ghs<DiagnosticsReader> reader) {
        this.diagnosticsProvider = reader;
    }

    /**
     * Builds a new TirePressureStatus per call, so its wheel messages start at UNKNOWN each time.
     */
    @Override
    public final TirePressureStatus get() {
        return new TirePressureStatus(diagnosticsProvider.get());
    }
}
