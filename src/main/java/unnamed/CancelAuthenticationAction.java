/*
 * An Rx action that ends a fingerprint prompt by dismissing the helper's dialog and then
 * cancelling the running authentication.
 */
package unnamed;

import rx.functions.Action0;

public final class CancelAuthenticationAction implements Action0 {
    final FingerprintAuthHelper helper;

    public CancelAuthenticationAction(FingerprintAuthHelper fingerprintAuthHelper) {
        this.helper = fingerprintAuthHelper;
    }

    @Override
    public final void call() {
        // Both helper calls null-check their state, so running this action after the flow already
        // ended does nothing.
        this.helper.dismissDialog();
        this.helper.cancelAuthentication();
    }
}
