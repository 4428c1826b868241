/*
 * Rx OnSubscribe that starts fingerprint authentication for each subscriber through the helper.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class StartPinAuthAction implements Observable.OnSubscribe {
    final FingerprintAuthHelper helper;

    public StartPinAuthAction(FingerprintAuthHelper fingerprintAuthHelper) {
        this.helper = fingerprintAuthHelper;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // The subscriber is stored first so the callbacks can report to it. Showing the dialog
        // must come before startAuthentication, which needs it showing.
        this.helper.subscriber = subscriber;
        this.helper.dialog = this.helper.createPinRequestDialog();
        this.helper.dialog.show();
        this.helper.startAuthentication(this.helper.dialog);
    }
}
