/*
 * Sends a single sign-on request with the username and password. The reply goes to a
 * RedirectCallback, which passes a redirect's Location to the given route listener and posts other
 * errors on the session's event bus.
 */
package unnamed;

final class SsoRequest implements Runnable
{
  private final AuthManagerImpl session;
  private final String username;
  private final String password;
  private final RouteListener ssoCallback;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    String username = this.username;
    String password = this.password;
    final RouteListener ssoCallback = this.ssoCallback;

    session.createApi().requestSso(username, password, new RedirectCallback(session.eventBus, session.threadPool, ssoCallback));
  }

  SsoRequest(AuthManagerImpl session, String username, String password, RouteListener ssoCallback)
  {
    this.session = session;
    this.username = username;
    this.password = password;
    this.ssoCallback = ssoCallback;
  }
}
