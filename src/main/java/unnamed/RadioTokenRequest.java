/*
 * Worker task that sends the radio auth token request with the given token and delivers the
 * response to the original subscriber through a RadioTokenSubscriber. Unlike the sign-in requests,
 * it composes no scheduler.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

final class RadioTokenRequest implements Task
{
  private final AuthManagerImpl session;
  private final String token;
  private final Subscriber callback;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    String token = this.token;
    Subscriber callback = this.callback;
    Observable radioObservable = session.createApi().requestRadioAuthToken(token);

    radioObservable.subscribe(new RadioTokenSubscriber(session, callback));
  }

  RadioTokenRequest(AuthManagerImpl session, String token, Subscriber callback)
  {
    this.session = session;
    this.token = token;
    this.callback = callback;
  }
}
