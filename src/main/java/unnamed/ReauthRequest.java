/*
 * Re-authenticates with a stored id token and the client id, observing the response on the
 * session's scheduler. The observer from tokenCache sends a result to TokenResultAction, bound to
 * this account key, and an error to AuthErrorAction. No listener is passed, so the outcome is
 * handled only by those two actions.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;

final class ReauthRequest implements Runnable
{
  private final AuthManagerImpl session;
  private final AuthCredentials idToken;
  private final AccountKey accountKey;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    AuthCredentials idToken = this.idToken;
    AccountKey accountKey = this.accountKey;

    Observable observable = session.createApi().requestReauthenticationRx(idToken, session.getClientId())
            .compose(session.observeScheduler.scheduleOn(session.disposables.getScheduler()));

    AuthManager2 tokenCache = session.tokenCache;

    observable.subscribe(tokenCache.createObserver(new TokenResultAction(tokenCache, accountKey), new AuthErrorAction(tokenCache)));
  }

  ReauthRequest(AuthManagerImpl session, AuthCredentials idToken, AccountKey accountKey)
  {
    this.session = session;
    this.idToken = idToken;
    this.accountKey = accountKey;
  }
}
