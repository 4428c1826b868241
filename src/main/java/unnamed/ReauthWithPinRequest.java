/*
 * Re-authenticates with the id token, the client id and a PIN, using the AuthService passed in
 * rather than one created from the session. The response is observed on the session's scheduler
 * and handed to an observer from tokenCache. Results go to TokenResultListenerAction for this
 * account key, and failures go to PinReauthFailureHandler; both are given the caller's listener.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;

final class ReauthWithPinRequest
  implements Runnable
{
  private final AuthManagerImpl session;
  private final AuthService authApi;
  private final AuthCredentials idToken;
  private final String pin;
  private final AccountKey accountKey;
  private final AuthListener listener;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    AuthService authApi = this.authApi;
    AuthCredentials idToken = this.idToken;
    String pin = this.pin;
    final AccountKey accountKey = this.accountKey;
    final AuthListener listener = this.listener;
    Observable observable = authApi.requestReauthenticationWithPINRx(idToken, session.getClientId(), pin)
            .compose(session.observeScheduler.scheduleOn(session.disposables.getScheduler()));

    AuthManager2 tokenCache = session.tokenCache;

    observable.subscribe(tokenCache.createObserver(
            new TokenResultListenerAction(tokenCache, accountKey, listener),
            new PinReauthFailureHandler(tokenCache, listener)));
  }

  ReauthWithPinRequest(AuthManagerImpl session, AuthService authService, AuthCredentials idToken, String pin, AccountKey accountKey, AuthListener listener)
  {
    this.session = session;
    this.authApi = authService;
    this.idToken = idToken;
    this.pin = pin;
    this.accountKey = accountKey;
    this.listener = listener;
  }
}
