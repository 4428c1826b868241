/*
 * On subscription, hands the token and the subscriber to a RadioTokenRequest on the session's
 * worker executor, so the radio token call runs off the subscribing thread.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

final class RadioTokenCallback
  implements Observable.OnSubscribe
{
  private final AuthManagerImpl session;
  private final String token;

  public final void call(Object callback)
  {
    final AuthManagerImpl session = this.session;
    final String token = this.token;
    final Subscriber callback2 = (Subscriber)callback;

    session.workerExecutor.execute(new RadioTokenRequest(session, token, callback2));
  }

  RadioTokenCallback(AuthManagerImpl session, String token)
  {
    this.session = session;
    this.token = token;
  }
}
