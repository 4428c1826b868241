package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/*
 * Runs all steps and reports success only when every step succeeded.
 */
public final class FanOutRunner implements FanOutListener, FanOutTarget {

    FanOutStep[] steps;
    private AuthManager controller;

    public FanOutRunner(AuthManager controller, FanOutStep... steps) {
        this.steps = steps;
        this.controller = controller;
    }

    @Override
    public final void run(final String username, final String pin, final boolean isAuthenticating, final ResultCallback callback) {
        final AtomicInteger pending = new AtomicInteger(steps.length); // Amount of remaining steps
        final AtomicInteger successes = new AtomicInteger(0); // Amount of successful steps
        // Counts finished steps and reports the group's result once the last one is done
        final ResultCallback successCallback = new ResultCallback() {
            private boolean isLastCompletion() {
                return pending.decrementAndGet() == 0;
            }

            @Override
            public final void onFailure() {
                // If this is the last step and it failed, then mark the group as failed
                if (isLastCompletion()) {
                    callback.onFailure();
                }
            }

            @Override
            public final void onSuccess() {
                successes.incrementAndGet();
                // If this is the last step
                if (isLastCompletion()) {
                    // If all steps were successful, mark the group as successful; else mark failed
                    if (successes.get() == steps.length) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }
            }
        };
        // Now run the steps
        for (FanOutStep step : steps) {
            step.run(username, pin, isAuthenticating, successCallback);
        }
    }

    @Override
    public final void start() {
        this.controller.onTokenChanged();
    }

    @Override
    public final void stop() {
        this.controller.logoutAndCancel();
    }
}
