package unnamed;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

/**
 * Provides the logon step that signs in through the gate keeper. A failed sign-in's HTTP error is
 * posted on the event bus as a SignInErrorEvent, which shows its dialog, before the step reports
 * the failure.
 */
public final class CommandRunnerProvider implements Factory<FanOutStep> {
    private final Provider<AuthManager> gateKeeperProvider;

    private final Provider<EventBus> eventBusProvider;

    public CommandRunnerProvider(Provider<AuthManager> gateKeeperProvider, Provider<EventBus> eventBusProvider) {
        this.gateKeeperProvider = gateKeeperProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FanOutStep get() {
        final AuthManager gateKeeper = gateKeeperProvider.get();
        final EventBus eventBus = eventBusProvider.get();
        return new FanOutStep() {
            @Override
            public void run(String username, String pin, boolean keepLoggedIn, final ResultCallback callback) {
                gateKeeper.loginWithCredentials(username, pin, keepLoggedIn, new AuthListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(ResponseHolder responseHolder) {
                        if (responseHolder != null && responseHolder.value instanceof HttpErrorException) {
                            SignInErrorEvent event = new SignInErrorEvent();
                            event.exception = (HttpErrorException) responseHolder.value;
                            eventBus.post(event);
                        }
                        callback.onFailure();
                    }
                });
            }
        };
    }
}
