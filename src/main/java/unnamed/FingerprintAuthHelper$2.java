package unnamed;

import rx.functions.Func1;

/**
 * Turns the fingerprint result into the PIN stored for the current account: the PIN when the
 * fingerprint was accepted, null when it was refused or cancelled.
 */
final class FingerprintAuthHelper$2 implements Func1<Boolean, String> {
    final FingerprintAuthHelper helper;

    FingerprintAuthHelper$2(FingerprintAuthHelper fingerprintAuthHelper) {
        this.helper = fingerprintAuthHelper;
    }

    @Override
    public final String call(Boolean authenticated) {
        return Boolean.TRUE.equals(authenticated) ? this.helper.getKeyLabel() : null;
    }
}
