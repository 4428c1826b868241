package unnamed;

public final class ErrorRecoveryCommand extends BaseSyncTask {
    private final gbh eventBus;

    public ErrorRecoveryCommand(gbh eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Succeeds at once. ErrorRecoveryEvent is posted later, when the plugin exits.
     */
    @Override
    public final void execute() {
        this.eventBus.a(this);
        reportSuccess();
    }

    public final void onEventMainThread(PluginExitEvent pluginExitEvent) {
        this.eventBus.f(new ErrorRecoveryEvent());
        this.eventBus.e(this);
    }
}
