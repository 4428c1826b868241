/*
 * Posts a SyncDoneEvent and then reports success; the post always happens before finish(true).
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Posts SyncDoneEvent.
 */
public final class EventPostCommand extends Command {
    private final EventBus eventBus;

    public EventPostCommand(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    protected final void perform() {
        eventBus.post(new SyncDoneEvent());
        finish(true);
    }
}
