/*
 * Runs fingerprint login prompts and reports each outcome to an Rx Subscriber as one boolean
 * followed by onCompleted. Setup shows a dialog whose two buttons turn the stored account flag off
 * or on. Authentication needs StartPinAuthAction to store the subscriber, show the PIN request
 * dialog and then call startAuthentication. After that, FingerprintCallback and the cancel button
 * report through the shared dialog, cancellationSignal and subscriber fields. dismissDialog and
 * cancelAuthentication reset that shared state and can be called repeatedly.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.Make;
import rx.Subscriber;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthHelper {
    private static final String TAG = "asd";
    /**
     * The current prompt. StartPinAuthAction and showTryAgainDialog set it, and dismissDialog
     * clears it.
     */
    AlertDialog dialog;
    public final AccountRepository accountStore;
    private final AccountManager accountManager;
    final LoginState loginState;
    final Context context;
    /**
     * Fetched lazily by isFingerprintAvailable; startAuthentication relies on it already being
     * set.
     */
    FingerprintManager fingerprintManager;
    /**
     * Non-null only between startAuthentication and cancelAuthentication.
     */
    CancellationSignal cancellationSignal;
    /**
     * Set by StartPinAuthAction before authentication starts. Every callback path that ends the
     * flow writes to it.
     */
    Subscriber<? super Boolean> subscriber;
    private final BrandState brandState;

    public FingerprintAuthHelper(Context context, AccountRepository accountStore, AccountManager accountManager, LoginState loginState, BrandState brandState) {
        this.context = context;
        this.accountStore = accountStore;
        this.accountManager = accountManager;
        this.loginState = loginState;
        this.brandState = brandState;
    }

    /**
     * True only when a current account key exists and the store reports it as expired; a null key
     * gives false.
     */
    public final boolean isAuthEnabled() {
        AccountKey accountKey = getAccountKey();
        return accountKey != null && accountStore.isExpired(accountKey);
    }

    public final AccountKey getAccountKey() {
        return accountManager.currentAccountKey();
    }

    private AlertDialog createDialog(String s) {
        // The only button is Cancel. It stops the sensor and reports false, and it does not clear
        // the dialog field.
        AlertDialog alertDialog = DialogBuilder.createNeutralDialog(this.context, R.string.fingerprint_auth_pin_request_subtitle, new DialogOption(getString(R.string.global_button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                cancelAuthentication();
                FingerprintAuthHelper.this.subscriber.onNext(false);
                FingerprintAuthHelper.this.subscriber.onCompleted();
            }
        }));
        alertDialog.setTitle(s);
        alertDialog.setIcon(R.drawable.global_popup_fingerprint);
        return alertDialog;
    }

    public final String getKeyLabel() {
        return accountStore.getUserId(accountManager.currentAccountKey());
    }

    private String getString(int id) {
        return this.context.getString(id);
    }

    /**
     * Stores the username for the key and sets the stored radio flag to true.
     */
    public final void enableAuth(AccountKey accountKey, String str) {
        accountStore.setUsername(accountKey, str);
        accountStore.setRadioEnabled(accountKey, true);
    }

    /**
     * Does nothing when there is no current account key. Otherwise it clears the account and sets
     * the flag to false.
     */
    public final void disableAuth() {
        AccountKey accountKey = getAccountKey();
        if (accountKey != null) {
            accountStore.clearAccount(accountKey);
            accountStore.setRadioEnabled(accountKey, false);
        }
    }

    public final boolean isFingerprintAvailable() {
        boolean z = false;
        // The ONSTAR brand always gives false, without touching the fingerprint service.
        if (this.brandState.getBrand() != Make.ONSTAR) {
            boolean z2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            boolean z3 = false;
            if (z2) {
                // The manager is looked up once and then reused by later checks and by
                // startAuthentication.
                if (this.fingerprintManager == null) {
                    this.fingerprintManager = (FingerprintManager) this.context.getSystemService("fingerprint");
                }
                z3 = this.fingerprintManager != null && this.fingerprintManager.isHardwareDetected();
            }
            if (z3) {
                // Both hardware and at least one enrolled fingerprint are needed. Missing hardware
                // never checks enrollment.
                if (this.fingerprintManager != null && this.fingerprintManager.hasEnrolledFingerprints()) {
                    z = true;
                }
                if (z) {
                    return true;
                }
            }
        }
        return false;
    }

    AlertDialog createSetupDialog(final Subscriber<? super Boolean> setupSubscriber, final String username, final AccountKey accountKey) {
        // A titled two-button setup dialog. The second option declines and the first accepts, and
        // each sends one boolean then completes.
        AlertDialog create = DialogBuilder.createTitledDialog(R.string.fingerprint_auth_setup_prompt_subtitle, R.string.fingerprint_auth_setup_prompt_title, new DeleteLocationDialogBuilder(this.context, new DialogOption(getString(R.string.fingerprint_auth_setup_prompt_button2), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Declining stores the radio flag as false for this key and reports false.
                FingerprintAuthHelper.this.accountStore.setRadioEnabled(accountKey, false);
                setupSubscriber.onNext(false);
                setupSubscriber.onCompleted();
            }
        }), new DialogOption(getString(R.string.fingerprint_auth_setup_prompt_button1), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Accepting stores the username and sets the flag to true before reporting true.
                FingerprintAuthHelper.this.enableAuth(accountKey, username);
                setupSubscriber.onNext(true);
                setupSubscriber.onCompleted();
            }
        })));
        create.setIcon(R.drawable.global_popup_fingerprint);
        return create;
    }

    void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    void cancelAuthentication() {
        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
    }

    /**
     * Bridges platform authentication results to the shared subscriber and dialog.
     */
    public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
        protected FingerprintCallback() {
        }

        @Override
        public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
            String str = FingerprintAuthHelper.TAG;
            // On success the prompt is closed before subscribers hear true, so their reaction does
            // not race the dialog.
            dismissDialog();
            FingerprintAuthHelper.this.subscriber.onNext(true);
            FingerprintAuthHelper.this.subscriber.onCompleted();
        }

        @Override
        public final void onAuthenticationError(int i, CharSequence charSequence) {
            boolean z = false;
            String str = FingerprintAuthHelper.TAG;
            // Only codes 7, 3 and 5 end the flow with false. Any other code leaves the dialog and
            // subscription open.
            if (i == 7 || i == 3 || i == 5) {
                z = true;
            }
            if (z) {
                FingerprintAuthHelper.this.cancelAuthentication();
                FingerprintAuthHelper.this.dismissDialog();
                FingerprintAuthHelper.this.subscriber.onNext(false);
                FingerprintAuthHelper.this.subscriber.onCompleted();
            }
        }

        @Override
        public final void onAuthenticationFailed() {
            String str = FingerprintAuthHelper.TAG;
            // The current prompt is swapped for a try-again dialog. The running authentication is
            // not cancelled, so a later success or error still reaches this callback.
            dismissDialog();
            FingerprintAuthHelper.this.showTryAgainDialog();
        }
    }

    AlertDialog createPinRequestDialog() {
        int i = R.string.fingerprint_auth_pin_request_title;
        // The title is formatted with the stored user id for the current account key.
        String keyLabel = this.getKeyLabel();
        return createDialog(this.context.getString(i, keyLabel));
    }

    void startAuthentication(AlertDialog alertDialog) {
        // Authentication starts only while the dialog is showing. It passes no crypto object,
        // flags 0 and a null handler, so callbacks arrive on the main looper.
        if (alertDialog.isShowing()) {
            this.cancellationSignal = new CancellationSignal();
            this.fingerprintManager.authenticate(null, this.cancellationSignal, 0, new FingerprintCallback(), null);
        }
    }

    void showTryAgainDialog() {
        // The dialog field is replaced, so a later dismissDialog closes this try-again dialog.
        this.dialog = createDialog(getString(R.string.fingerprint_auth_label_try_again));
        this.dialog.show();
    }
}
