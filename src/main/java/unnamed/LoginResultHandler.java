/*
 * Turns the outcome of a sign-in request into stored account state and listener callbacks. On
 * success it rejects a missing or blank access token, then has AuthManager2 check that the granted
 * scopes cover the client's required scopes. Only when that check passes, and the token carries
 * account or user info, does it save the token, id token, keep-logged-on flag and allowed login
 * sources, create and select the account, and activate DemoMode. Each path shown ends by posting
 * to the handler, so the AuthListener is called on the handler's thread rather than the thread
 * that delivered the response.
 */
package unnamed;

import android.os.Handler;

import com.gm.gemini.model.AccountKey;

import java.util.HashSet;
import java.util.List;
import de.greenrobot.event.EventBus;

final class LoginResultHandler implements AuthCallback, LoginResultListener
{
  final AuthListener listener;
  final Handler handler;
  final boolean keepLoggedOn;
  final String accountId;
  final AuthManager2 session;
  final AccountStore userStore;
  final AccountRepository credentialStore;
  final EventBus eventBus;

  public LoginResultHandler(String accountId, boolean keepLoggedOn, AuthListener listener, Handler handler, AuthManager2 session, AccountStore userStore, AccountRepository credentialStore, EventBus eventBus)
  {
    this.listener = listener;
    this.handler = handler;
    this.keepLoggedOn = keepLoggedOn;
    this.accountId = accountId;
    this.session = session;
    this.userStore = userStore;
    this.credentialStore = credentialStore;
    this.eventBus = eventBus;
  }

  public final void onSuccess(final AuthTokens tokens)
  {
    final AccessToken accessToken = tokens.getAccessToken();
    // A null token object, a null token string or a blank one all count as an invalid account
    // rather than as a request failure.
    if (((accessToken == null) || (accessToken.getAccessToken() == null) || (StringUtils.isBlank(accessToken.getAccessToken())))) {
      reportError();
      return;
    }

    // Required scopes come from the active config and are split the same way as the scopes granted
    // in this token, so the two lists can be compared.
    String scopeFormat = session.config.getActiveConfig().getRequiredClientScope();

    List<String> requiredScopes = AuthManager2.splitScopes(scopeFormat);

    final List<String> grantedScopes = AuthManager2.splitScopes(tokens.getAccessToken().getScope());
    AuthManager2.checkScopes(requiredScopes, grantedScopes, new ScopeCheckCallback()
    {
      public final void onSuccess()
      {
        AccessToken accessToken = tokens.getAccessToken();
        boolean badOninfo = accessToken.getOnstar_account_info() == null;
        boolean badUInfo = accessToken.getUserInfo() == null;
        // Either info field alone is enough; the sign-in fails only when both are missing.
        if ((badOninfo) && (badUInfo)) {
          reportError();
          return;
        }

        LoginResultHandler resultHandler = LoginResultHandler.this;
        // The key is derived from the username passed to the constructor, and it also becomes the
        // session's current account key.
        AccountKey key = AccountKey.accountKeyFromId(resultHandler.accountId);
        session.accountKey = key;
        String scopes = AuthManager2.joinScopes(grantedScopes);
        // False marks this as not a previous access token; the expiry is calculated by the session
        // from these tokens.
        AccountState value = new AccountState(accessToken.getAccessToken(), false, session.getTokenExpiryMillis(tokens), scopes);
        credentialStore.saveAccountInfo(key, value);
        credentialStore.saveCredentials(key, tokens.getIdToken());
        credentialStore.setFlag(key, keepLoggedOn);
        // DemoMode's enabled field is set from the keep-logged-on choice.
        DemoMode.getInstance().enabled = keepLoggedOn;
        // Each granted scope code is mapped to a LoginSource. The set drops duplicates, and None
        // is removed so it is never saved as an allowed source.
        HashSet<LoginSource> sources = new HashSet();
        for(String source : grantedScopes) {
          sources.add(LoginSource.fromCode(source));
        }
        sources.remove(LoginSource.None);

        LoginSource[] type = (LoginSource[])sources.toArray(new LoginSource[sources.size()]);

        DemoConfig demoConfig = new DemoConfig(accountId, type);
        credentialStore.saveDemoConfig(key, demoConfig);
        userStore.createAccount(accountId, tokens);
        userStore.setSelectedAccountKey(key);
        DemoMode demoMode = DemoMode.getInstance();
        demoMode.setActive(true);
        demoMode.setState(demoConfig);

        // The event bus and the listener are notified on the handler's thread, after all storage
        // calls; the result resolves a link that waited for the sign-in.
        handler.post(new Runnable()
        {
          public final void run()
          {
            eventBus.post(new LoginSuccessEvent());
            eventBus.post(new ResultBundle());
            listener.onSuccess();
          }
        });
      }

      public final void onFailure()
      {
        LoginResultHandler.this.reportError();
      }
    });
  }

  /**
   * Handles failures that the server did not raise itself, such as a bad token, missing info or a
   * scope mismatch. They are reported as the invalid-account error, mapped and posted to the
   * handler thread.
   */
  final void reportError()
  {
    handler.post(new Runnable()
    {
      public final void run()
      {
        ResponseHolder responseHolder = ErrorMapper2.mapError(AuthManager2.invalidAccountError());
        listener.onError(responseHolder);
      }
    });
  }

  /**
   * Server or network failures keep their own error, which is mapped into a response holder on the
   * handler thread.
   */
  @Override
  public final void onFailure(ApiException error)
  {
    handler.post(new Runnable()
    {
      public final void run()
      {
        ResponseHolder responseHolder = ErrorMapper2.mapError(error);
        listener.onError(responseHolder);
      }
    });
  }
}
