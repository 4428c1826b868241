/*
 * Runs a maintenance menu lookup once an auth token is available. Callers set menuLookupParams and
 * menuLookupListener, then a StepMaintenanceRunnable requests the token with this manager as the
 * listener. onSuccess creates the service and passes the params and listener to MenuLookupService.
 * onError and onCancel report failure to the listener.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gmoc.step_maintenance.StepMaintenanceService;
import com.gm.gmoc.step_maintenance.model.MenuLookupResponseFriendly;

import java.util.Locale;

public final class StepMaintenanceManager implements CommandListener {
    public final Executor executor;
    /**
     * Both public fields are read only when the token result arrives, so they must be set before
     * the token is requested.
     */
    public MenuLookupParams menuLookupParams;
    public MenuLookupListener menuLookupListener;
    final AuthManager authManager;
    final AccountKey accountKey;
    private StepMaintenanceBaseUrl baseUrl;
    private final LocaleResolver3 localeResolver;

    public StepMaintenanceManager(AuthManager authManager, Executor executor, AccountManager accountManager, StepMaintenanceBaseUrl stepMaintenanceBaseUrl, LocaleResolver3 localeResolver3) {
        this.authManager = authManager;
        this.executor = executor;
        this.baseUrl = stepMaintenanceBaseUrl;
        this.localeResolver = localeResolver3;
        Account account = accountManager.getCurrentAccount();
        if (account == null) {
            // Construction fails without a current account, and the account key is captured once,
            // here.
            throw new RuntimeException("account can not be null");
        }
        this.accountKey = account.getAccountKey();
    }

    @Override
    public final void onSuccess(String token) {
        // The service uses the device's default language, while the lookup carries its own locale
        // string from the params.
        StepMaintenanceService stepMaintenanceService = this.baseUrl.createService(token, Locale.getDefault().getLanguage(), StepMaintenanceService.class);
        new MenuLookupService(stepMaintenanceService).lookup(this.menuLookupParams.vin, this.menuLookupParams.mileage, this.menuLookupParams.locale, this.menuLookupParams.pageSize, this.menuLookupParams.drivingCondition, this.menuLookupParams.includeAll, this.menuLookupListener);
    }

    @Override
    public final void onError() {
        this.menuLookupListener.onFailure();
    }

    @Override
    public final boolean isNotPrivilegedCommand() {
        return true;
    }

    @Override
    public final void onCancel() {
        this.menuLookupListener.onFailure();
    }

    public interface MenuLookupCallback {
        void onResult(MenuLookupResponseFriendly menuLookupResponseFriendly);

        void onFailure();
    }

    /**
     * Forwards the lookup service's result and failure unchanged to a MenuLookupCallback. Because
     * it is an inner class, it needs an enclosing manager instance to be created.
     */
    public final class MenuLookupListener implements MenuLookupService.ResultListener {
        final MenuLookupCallback callback;

        private MenuLookupListener(MenuLookupCallback menuLookupCallback) {
            this.callback = menuLookupCallback;
        }

        /**
         * The byte argument is ignored; this public constructor only delegates to the private one.
         */
        public MenuLookupListener(MenuLookupCallback menuLookupCallback, byte unused) {
            this(menuLookupCallback);
        }

        @Override
        public final void onResult(MenuLookupResponseFriendly menuLookupResponseFriendly) {
            this.callback.onResult(menuLookupResponseFriendly);
        }

        @Override
        public final void onFailure() {
            this.callback.onFailure();
        }
    }

    /**
     * An inner class, so it is created through a manager instance, as in manager.new
     * MenuLookupParams(vin, mileage, locale, condition).
     */
    public final class MenuLookupParams {
        final boolean includeAll;
        final String drivingCondition;
        final String mileage;
        final int pageSize;
        final String locale;
        final String vin;

        /**
         * pageSize is fixed at 3 and includeAll at true; only vin, mileage, locale and driving
         * condition vary.
         */
        public MenuLookupParams(String vin, String mileage, String locale, String drivingCondition) {
            this.vin = vin;
            this.mileage = mileage;
            this.locale = locale;
            this.pageSize = 3;
            this.drivingCondition = drivingCondition;
            this.includeAll = true;
        }
    }
}
