/*
 * Runs a username and password sign-in. It picks either a mock service or a real one, sends the
 * initial authentication request, and routes the response through a LoginSubscriber to a
 * LoginResultHandler. Demo mode is used when it is already stored, or when the credentials match
 * any built-in demo login; in that case the demo flag is also persisted. The request observable is
 * composed with the session's scheduler before subscribing, so the response is observed there.
 */
package unnamed;

import android.os.Handler;

import com.gm.onstar.sdk.demo.DemoConstants;
import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;

final class InitialLogin implements Runnable
{
  private final AuthManagerImpl session;
  private final String username;
  private final boolean keepLoggedOn;
  private final AuthListener listener;
  private final Handler handler;
  private final String password;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    String username = this.username;
    boolean keepLoggedOn = this.keepLoggedOn;
    AuthListener listener = this.listener;
    Handler handler = this.handler;
    String password = this.password;

    AuthManager2 tokenCache = session.tokenCache;
    AccountStore accountStore = tokenCache.authApi;
    AccountRepository accountRepository = session.accountRepository;
    EventBus eventBus = session.eventBus;
    // The handler is built before the request so that success and failure both reach the same
    // listener, handler and stores.
    LoginResultHandler loginResultHandler = new LoginResultHandler(username, keepLoggedOn, listener, handler, tokenCache, accountStore, accountRepository, eventBus);

    AuthServiceConfig radioConfig = session.radioConfig;
    AuthService authService;
    boolean isDemo;
    if (!radioConfig.demoMode.isStoredDemoMode()) {
      isDemo = false;
      DemoConstants.DemoLogin[] demos = DemoConstants.DemoLogin.values();
      // The loop does not stop at the first match; any matching entry sets the flag. The username
      // match ignores case, and the password match is exact.
      for(DemoConstants.DemoLogin demoLogin : demos) {
        if (demoLogin.getUsername().equalsIgnoreCase(username) && demoLogin.getPassword().equals(password)) {
          isDemo = true;
        }
      }
    } else {
      isDemo = true;
    }

    if (isDemo) {
      // Persisting the flag makes the stored check above choose demo mode directly on later
      // sign-ins.
      radioConfig.demoMode.getEditor().putBoolean("IS_DEMO_MODE", true).apply();
      authService = new MockAuthService();
    } else {
      // The real service is assembled from the config's current endpoint, client and adapter each
      // time a sign-in runs.
      authService = radioConfig.serviceFactory.create(radioConfig.endpointProvider.getEndpoint(),radioConfig.clientProvider.getClient(),radioConfig.adapterProvider.getAdapter());
    }

    Observable loginObservable = authService.requestInitialAuthenticationRx(username, password, session.getClientId())
      .compose(session.observeScheduler.scheduleOn(session.disposables.getScheduler()));

    Subscriber subscriber = new LoginSubscriber(session, loginResultHandler);

    loginObservable.subscribe(subscriber);
  }

  InitialLogin(AuthManagerImpl session, String username, boolean keepLoggedOn, AuthListener listener, Handler handler, String password)
  {
    this.session = session;
    this.username = username;
    this.keepLoggedOn = keepLoggedOn;
    this.listener = listener;
    this.handler = handler;
    this.password = password;
  }
}
