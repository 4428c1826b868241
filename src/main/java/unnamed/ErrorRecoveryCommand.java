/*
 * Reports success at once but stays registered on the EventBus until the next PluginExitEvent,
 * then posts an ErrorRecoveryEvent and unregisters.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class ErrorRecoveryCommand extends BaseSyncTask {
    private final EventBus eventBus;

    public ErrorRecoveryCommand(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final void execute() {
        this.eventBus.register(this);
        reportSuccess();
    }

    public final void onEventMainThread(PluginExitEvent pluginExitEvent) {
        this.eventBus.post(new ErrorRecoveryEvent());
        this.eventBus.unregister(this);
    }
}
