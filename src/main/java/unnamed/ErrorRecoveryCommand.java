package unnamed;

import de.greenrobot.event.EventBus;

public final class ErrorRecoveryCommand extends BaseSyncTask {
    private final EventBus eventBus;

    public ErrorRecoveryCommand(EventBus eventBus) {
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
