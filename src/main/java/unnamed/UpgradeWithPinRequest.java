/*
 * Upgrades an existing access token by sending it with the client id and a PIN through the
 * AuthService passed in, observing the response on the session's scheduler. The observer from
 * tokenCache sends a result to AccountStateUpdate for this account key and listener. A failure
 * goes to FailureHandler2 with the same listener. It has the same shape as the PIN
 * re-authentication, but it starts from an access token instead of an id token.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;

final class UpgradeWithPinRequest implements Task
{
  private final AuthManagerImpl session;
  private final AuthService authApi;
  private final String accessToken;
  private final String pin;
  private final AccountKey accountKey;
  private final AuthListener listener;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    AuthService authApi = this.authApi;
    String accessToken = this.accessToken;
    String pin = this.pin;
    final AccountKey accountKey = this.accountKey;
    final AuthListener listener = this.listener;

    Observable observable = authApi.upgradeAccessTokenWithPINRx(accessToken, session.getClientId(), pin)
            .compose(session.observeScheduler.scheduleOn(session.disposables.getScheduler()));

    AuthManager2 tokenCache = session.tokenCache;

    observable.subscribe(tokenCache.createObserver(
            new AccountStateUpdate(tokenCache, accountKey, listener),
            new FailureHandler2(tokenCache, listener)));
  }

  UpgradeWithPinRequest(AuthManagerImpl session, AuthService authService, String accessToken, String pin, AccountKey accountKey, AuthListener listener)
  {
    this.session = session;
    this.authApi = authService;
    this.accessToken = accessToken;
    this.pin = pin;
    this.accountKey = accountKey;
    this.listener = listener;
  }
}
