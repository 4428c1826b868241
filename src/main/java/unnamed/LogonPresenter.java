/*
 * Holds the logic behind the logon form. It checks the fields to toggle the login button and
 * builds the two help labels. The click listeners reach its services through package-visible
 * fields, and help pages open through its navigator. It touches the screen only through the
 * LogonView interface, which LogonFragment implements and assigns to the view field.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.gm.gemini.model.Account;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class LogonPresenter {
    final CountryConfigUtil countryConfig;
    final Navigator navigator;
    final EventBus eventBus;
    final SetGuard eventBusRegistration;
    /**
     * Index 0 is the forgot-username label and index 1 the forgot-password label;
     * HelpOptionClickListener relies on that order.
     */
    final String[] helpLabels;
    final RegionResolver region;
    /**
     * Set by LogonFragment.onCreateView and null until then, so no method here may run earlier.
     */
    LogonView view;
    final AuthManager logonAnalytics;
    final LogonService loginTracker;
    final PreferenceStore prefs;
    private final AccountManager accountProvider;
    private final DemoMode sessionManager;

    public interface LogonView {
        void disableLogin();

        void disableSkipButton();

        void enableLogin();

        void enableSkipButton();

        void hideKeyboard();

        boolean isKeepLoggedIn();

        void notifyLoginSuccess();

        void showLoggingIn();

        void showHelpOptions(String[] strArr);

        String getUsername();

        String getPassword();

        void clearPassword();

        void clearUsername();
    }

    public LogonPresenter(DemoMode sessionManager, LogonService loginTracker, CountryConfigUtil countryConfig, AuthManager logonAnalytics, PreferenceStore prefs,
            RegionResolver region, Navigator navigator, StringResolver stringUtil, EventBus eventBus, SetGuard eventBusRegistration,
            AccountManager accountProvider) {
        this.sessionManager = sessionManager;
        this.loginTracker = loginTracker;
        this.countryConfig = countryConfig;
        this.logonAnalytics = logonAnalytics;
        this.prefs = prefs;
        this.region = region;
        this.navigator = navigator;
        this.eventBus = eventBus;
        this.eventBusRegistration = eventBusRegistration;
        this.accountProvider = accountProvider;
        this.helpLabels = new String[]{stringUtil.getString(R.string.dialog_label_login_help_forgot_username),
                stringUtil.getString(R.string.dialog_label_login_help_forgot_password)};
    }

    final void updateLoginButton() {
        String username = this.view.getUsername();
        String password = this.view.getPassword();
        // Whitespace counts as text: "a" with "" disables the button, while " " with "x" enables
        // it.
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            this.view.disableLogin();
        } else {
            this.view.enableLogin();
        }
    }

    /**
     * Runs on the main thread when the bus delivers a SkipAvailableEvent, re-enabling the button
     * that the skip click disabled.
     */
    public final void onEventMainThread(SkipAvailableEvent event) {
        this.view.enableSkipButton();
    }

    final String getUsername() {
        Account account = this.accountProvider.getAccount();
        // Returns an empty string when no account is stored, so the logon counter key in
        // LogInClickListener still gets built.
        return account != null ? account.getUsername() : "";
    }

    final void openHelpUrl(String str) {
        // The "logon/showHelp" route is mapped to WebFragment, which receives the URL through
        // createArguments.
        NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("logon/showHelp");
        builder.extras = WebFragment.createArguments(str, "");
        this.navigator.navigate(builder.build());
    }
}
