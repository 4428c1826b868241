package unnamed;

import com.gm.gemini.model.Account;

/**
 * Registers the phone for push when push is enabled, a token exists and the user/token pair is
 * not stored yet. Registration is not awaited; the command succeeds either way.
 */
public final class SubscriptionCommand extends Command {
    private final AppConfig settings;
    private final AccountManager userSession;
    private final AccountRepository tokenStore;
    private final AuthManager tokenService;
    private final PushTokenProvider tokenSource;

    public SubscriptionCommand(AppConfig settings,
                               AccountManager userSession,
                               AccountRepository tokenStore,
                               AuthManager tokenService,
                               AccountManager accountManager,
                               PushTokenProvider tokenSource,
                               CommandHelper helper) {
        this.settings = settings;
        this.userSession = userSession;
        this.tokenStore = tokenStore;
        this.tokenService = tokenService;
        this.tokenSource = tokenSource;
    }

    @Override
    protected final void perform() {
        Account account = userSession.getAccount();
        if (settings.isPushEnabled() && account != null && account.getUsername() != null) {
            String token = tokenSource.getToken();
            if (token != null && !tokenStore.hasPair(account.getUsername(), token)) {
                tokenService.registerForPush(token);
            }
        }
        finish(true);
    }
}
