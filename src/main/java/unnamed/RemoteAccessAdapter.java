/*
 * Runs a credential login as a FanOutStep and reports the outcome to the step's callback.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class RemoteAccessAdapter implements FanOutStep {
    final EventBus eventBus;
    private final AuthManager authManager;

    public RemoteAccessAdapter(AuthManager authManager, EventBus eventBus) {
        this.authManager = authManager;
        this.eventBus = eventBus;
    }

    @Override
    public final void run(String username, String password, boolean persist, final FanOutStep.ResultCallback callback) {
        this.authManager.loginWithCredentials(username, password, persist, new AuthListener() {
            @Override
            public final void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public final void onError(ResponseHolder responseHolder) {
                responseHolder.value.toString();
                // On error the step callback hears of the failure first; only then is the
                // ResponseHolder posted on the EventBus for other subscribers.
                callback.onFailure();
                RemoteAccessAdapter.this.eventBus.post(responseHolder);
            }
        });
    }
}
