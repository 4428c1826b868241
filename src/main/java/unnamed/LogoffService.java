package unnamed;

/**
 * Starts and stops the logged-on session through the command runner.
 */
public class LogoffService implements FanOutListener {
    private final FanOutListener runner;

    public LogoffService(FanOutListener runner) {
        this.runner = runner;
    }

    @Override
    public void start() {
        runner.start();
    }

    @Override
    public void stop() {
        runner.stop();
    }
}
