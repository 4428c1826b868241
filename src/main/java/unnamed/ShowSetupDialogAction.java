/*
 * Rx OnSubscribe that shows a new fingerprint setup dialog for each subscriber.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;
import rx.Subscriber;

public final class ShowSetupDialogAction implements Observable.OnSubscribe {
    final AccountKey accountKey;
    final FingerprintAuthHelper helper;
    final String title;

    public ShowSetupDialogAction(FingerprintAuthHelper fingerprintAuthHelper, String str, AccountKey accountKey) {
        this.helper = fingerprintAuthHelper;
        this.title = str;
        this.accountKey = accountKey;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // The title field is passed as the username argument. The subscriber gets one boolean and
        // completion when a button is pressed.
        this.helper.createSetupDialog(subscriber, this.title, this.accountKey).show();
    }
}
