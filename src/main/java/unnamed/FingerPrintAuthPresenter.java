/*
 * Holds the fingerprint helper and navigator for the fingerprint view; refreshToggleState reads
 * whether authentication is enabled and pushes that state to the view.
 */
package unnamed;

import android.os.Bundle;

public final class FingerPrintAuthPresenter {
    public final FingerprintAuthHelper authManager;
    public FingerPrintAuthView listener;
    public final Navigator tracker;

    public interface FingerPrintAuthView {
        Bundle getFingerPrintSetupBundle();

        void setFingerPrintAuthToggleState(boolean z);
    }

    public FingerPrintAuthPresenter(FingerprintAuthHelper fingerprintAuthHelper, Navigator navigator) {
        this.authManager = fingerprintAuthHelper;
        this.tracker = navigator;
    }

    /**
     * The listener field must be set before this is called.
     */
    public final void refreshToggleState() {
        this.listener.setFingerPrintAuthToggleState(this.authManager.isAuthEnabled());
    }
}
