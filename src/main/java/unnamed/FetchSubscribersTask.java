/*
 * Fetches subscribers of the type named in the extras and updates each one in the current account.
 * SubscribersLoaded is posted after a success even when no stored account was found.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.sdk.service.MyGMAccountService;

import java.util.Iterator;
import rx.Observable;
import de.greenrobot.event.EventBus;

public final class FetchSubscribersTask extends AuthenticatedTask {
    @Override
    public final void onSuccess(Object result) {
        SubscriberService store = this.dependencies.accountStore();
        SubscriberResponse2 response = (SubscriberResponse2)result;
        Account account;
        // Without a stored account the response is ignored.
        if((account = store.getAccount(this.dependencies.account())) != null) {
            Iterator subscribers = response.subscribers.subscriber.iterator();

            while(subscribers.hasNext()) {
                SubscriberResponse2.Subscriber2 subscriber = (SubscriberResponse2.Subscriber2)subscribers.next();
                store.updateSubscriber(new SubscriberAdapter(subscriber), account);
            }
        }

        EventBus bus = this.dependencies.errorReporter();
        EnrollmentResponse.SubscribersLoaded loaded = new EnrollmentResponse.SubscribersLoaded();
        bus.post(loaded);
    }

    public FetchSubscribersTask(AuthDependencies dependencies) {
        super(dependencies);
    }

    @Override
    protected final void execute(String token) {
        AuthenticatedTask task = this;
        Observable call = this.dependencies.tokenFor(token).getSubscribersRx(this.dependencies.getString(MyGMAccountService.ExtraKey.SUBSCRIBER_TYPE));
        task.subscribeWithAuth(call);
    }

    /**
     * A failure posts no event at all.
     */
    @Override
    protected final void handleFailure(ErrorResponse failure) {
    }

    /**
     * Non-token errors still reach subscribers through the EnrollAborted that onError posts before
     * calling this.
     */
    @Override
    protected final void handleError(ErrorResponse2 error) {
    }
}
