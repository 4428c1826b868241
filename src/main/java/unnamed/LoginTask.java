package unnamed;

import android.os.Handler;

/**
 * The username and password login run on the worker executor; it is the InitialLogin of the
 * given session.
 */
final class LoginTask implements Runnable
{
  private final InitialLogin login;

  LoginTask(AuthManagerImpl session, String username, boolean keepLoggedOn, AuthListener listener, Handler handler, String password)
  {
    this.login = new InitialLogin(session, username, keepLoggedOn, listener, handler, password);
  }

  @Override
  public final void run()
  {
    login.run();
  }
}
