package unnamed;

/**
 * Loads the selected vehicle's data, then requests a fresh (automated) diagnostics read. Fails
 * when no vehicle is selected.
 */
public final class VehicleDataCommand extends Command {
    private final VehicleDataLoader loader;
    private final VehicleServiceLauncher diagnostics;

    public VehicleDataCommand(VehicleDataLoader loader,
                              AccountManager vehicleRepository,
                              AccountHolder vehicleStore,
                              DiagnosticsCache dataCache,
                              VehicleServiceLauncher diagnostics) {
        this.loader = loader;
        this.diagnostics = diagnostics;
    }

    @Override
    protected final void perform() {
        if (!loader.load()) {
            finish(false);
            return;
        }
        diagnostics.requestDiagnostics(true);
        finish(true);
    }
}
