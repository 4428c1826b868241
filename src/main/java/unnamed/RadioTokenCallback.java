package unnamed;

/**
 * Subscription hook that runs the radio token request on the session's worker executor.
 */
final class RadioTokenCallback
  implements gsc.a
{
  private final AuthManagerImpl session;
  private final String token;

  public final void call(Object callback)
  {
    final AuthManagerImpl session = this.session;
    final String token = this.token;
    final gsi callback2 = (gsi)callback;

    session.workerExecutor.execute(new RadioTokenRequest(session, token, callback2));
  }

  RadioTokenCallback(AuthManagerImpl session, String token)
  {
    this.session = session;
    this.token = token;
  }
}
