package unnamed;

public final class DiagnosticsReaderFactory implements gbd<DiagnosticsReader> {

    private final ghs<AccountManager> vehicleProvider;
    private final ghs<DiagnosticsCache> requestProvider;

    public DiagnosticsReaderFactory(ghs<AccountManager> vehicleProvider, ghs<DiagnosticsCache> requestProvider) {
        this.vehicleProvider = vehicleProvider;
        this.requestProvider = requestProvider;
    }

    /**
     * Creates a new reader per call and fetches both dependencies from their providers each time.
     */
    @Override
    public final DiagnosticsReader get() {
        return new DiagnosticsReader(vehicleProvider.get(), requestProvider.get());
    }

}
