package unnamed;

import com.gm.gemini.model.AccountKey;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscription;

/**
 * Drives the PIN entry screen: a complete PIN refreshes the session token of the current account.
 * On success, fingerprint sign-in is turned on with that PIN when the screen was opened to set it
 * up, an OnStar subscriber not yet in Owner Center is registered there silently, and the screen
 * closes; on failure the PIN is cleared for another try.
 */
public final class PinPresenter implements AuthListener {

    public interface PinView {
        void hideKeyboard();

        void showProgress();

        void hideProgress();

        void focusPinField();

        void setDescription(int descriptionRes);

        void setAccessibilityLabel(String label);

        void clearPin();

        void retryFocus();

        void showFingerprintLayout();

        void setFingerprintChecked(boolean checked);
    }

    final AuthManager gateKeeper;
    final AccountManager dataSource;
    final EventBus eventBus;
    final Navigator router;
    final SilentRegistrationHandler registrationHandler;
    final FingerprintAuthHelper fingerprintHelper;
    final RegionResolver regionEntitlement;
    final StringResolver resourceUtil;
    public PinView view;
    boolean setUpFingerprintAuth;
    boolean handledStickyEvent;
    Subscription fingerprintSubscription;
    Subscription logonSubscription;
    private String pin;

    public PinPresenter(AuthManager gateKeeper, AccountManager dataSource, EventBus eventBus, Navigator router,
            SilentRegistrationHandler registrationHandler, FingerprintAuthHelper fingerprintHelper,
            RegionResolver regionEntitlement, StringResolver resourceUtil) {
        this.gateKeeper = gateKeeper;
        this.dataSource = dataSource;
        this.eventBus = eventBus;
        this.router = router;
        this.registrationHandler = registrationHandler;
        this.fingerprintHelper = fingerprintHelper;
        this.regionEntitlement = regionEntitlement;
        this.resourceUtil = resourceUtil;
    }

    public final void submitPin(String pin) {
        this.pin = pin;
        this.view.showProgress();
        this.gateKeeper.refreshToken(this.fingerprintHelper.getAccountKey(), pin, this);
    }

    @Override
    public final void onSuccess() {
        this.view.hideProgress();
        if (this.setUpFingerprintAuth) {
            AccountKey accountKey = this.fingerprintHelper.getAccountKey();
            if (accountKey != null) {
                this.fingerprintHelper.enableAuth(accountKey, this.pin);
            }
        }
        if (this.registrationHandler.onStarSubscribedCondition.isMet() && !this.registrationHandler.ownerCenterCondition.isMet()) {
            if (!this.eventBus.isRegistered(this.registrationHandler)) {
                this.eventBus.register(this.registrationHandler);
            }
            this.logonSubscription = Observable.fromCallable(new SilentRegistrationHandler$1(this.registrationHandler)).subscribe();
        }
        this.router.goBack();
    }

    /**
     * A session that needs a new sign-in can't be renewed with the PIN: the sign-in screen
     * replaces this one.
     */
    public final void onEventMainThread(LoginRequiredEvent event) {
        this.handledStickyEvent = true;
        this.gateKeeper.clearErrors();
        this.router.goBack();
        this.router.navigate(NavigationRequest.forRoute("logon/show"));
    }

    @Override
    public final void onError(ResponseHolder responseHolder) {
        this.view.hideProgress();
        this.view.clearPin();
        this.view.retryFocus();
    }

    /**
     * Null-safe; a subscription already ended is left alone.
     */
    static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
