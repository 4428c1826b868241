package unnamed;

/**
 * Fetches a radio auth token for the given token and passes the result to RadioTokenSubscriber
 * with the caller's callback.
 */
final class RadioTokenRequest implements Task
{
  private final AuthManagerImpl session;
  private final String token;
  private final gsi callback;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    String token = this.token;
    gsi callback = this.callback;
    gsc radioObservable = session.createApi().requestRadioAuthToken(token);

    gsc.a(new RadioTokenSubscriber(session, callback), radioObservable);
  }

  RadioTokenRequest(AuthManagerImpl session, String token, gsi callback)
  {
    this.session = session;
    this.token = token;
    this.callback = callback;
  }
}
