/*
 * Fails when an account exists without a username. Otherwise it succeeds, first registering for
 * push when push is enabled, a push token exists and registration is due.
 */
package unnamed;

import com.gm.gemini.model.Account;

public final class UsernameCheckCommand extends BaseSyncTask {
    private AppUpdateChecker sessionGuard;
    private AuthManager tokenService;
    private AccountRepository tokenStore;
    private AppConfig config;
    private AccountManager userSession;
    private InverseCondition featureGate;
    private PushTokenProvider tokenSource;

    public UsernameCheckCommand(AppConfig appConfig, AppUpdateChecker appUpdateChecker, AuthManager authManager, AccountRepository accountRepository, AccountManager accountManager, InverseCondition inverseCondition, PushTokenProvider pushTokenProvider) {
        this.sessionGuard = appUpdateChecker;
        this.tokenService = authManager;
        this.tokenStore = accountRepository;
        this.config = appConfig;
        this.userSession = accountManager;
        this.featureGate = inverseCondition;
        this.tokenSource = pushTokenProvider;
    }

    @Override
    public final void execute() {
        Account account = this.userSession.getAccount();
        if (account != null && account.getUsername() == null) {
            reportFailure();
        } else if (this.config.isPushEnabled()) {
            String token = this.tokenSource.getToken();
            // Registration is due after an app update. Otherwise, when featureGate is met it is
            // due while tokenStore reports no login; when it is not met, it is due while
            // tokenStore lacks the pair of username and token, with an empty username used when
            // there is no account.
            if (token != null && (this.sessionGuard.isAppUpdated() || (this.featureGate.isMet() ? !this.tokenStore.isLoggedIn() : !this.tokenStore.hasPair(this.userSession.getAccount() != null ? this.userSession.getAccount().getUsername() : "", token)))) {
                this.tokenService.registerForPush(token);
            }
            reportSuccess();
        } else {
            reportSuccess();
        }
    }
}
