package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Starts and stops the logged-on session through the command runner. Stopping it sends the app back
 * to its start.
 */
public class LogoffService implements FanOutListener {
    private final FanOutListener runner;
    private final EventBus eventBus;

    public LogoffService(FanOutListener runner, EventBus eventBus) {
        this.runner = runner;
        this.eventBus = eventBus;
    }

    @Override
    public void start() {
        runner.start();
    }

    @Override
    public void stop() {
        runner.stop();
        eventBus.post(new RouteEvent());
    }
}
