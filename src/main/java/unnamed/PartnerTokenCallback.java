/*
 * Starts a partner token request when an Rx subscriber subscribes. The subscriber, account key and
 * timestamp are handed to a PartnerTokenRequest, which runs on the session's worker executor.
 * Subscribe therefore returns at once, and the network call happens off the subscribing thread.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;
import rx.Subscriber;

final class PartnerTokenCallback implements Observable.OnSubscribe
{
  private final AuthManagerImpl session;
  private final long timestamp;
  private final AccountKey accountKey;

  public final void call(Object callback)
  {
    AuthManagerImpl session = this.session;

    long timestamp = this.timestamp;

    AccountKey accountKey = this.accountKey;

    Subscriber callback2 = (Subscriber)callback;

    PartnerTokenRequest partnerTokenRequest = new PartnerTokenRequest(session, timestamp, accountKey, callback2);

    this.session.workerExecutor.execute(partnerTokenRequest);
  }

  PartnerTokenCallback(AuthManagerImpl session, long timestamp, AccountKey accountKey)
  {
    this.session = session;
    this.timestamp = timestamp;
    this.accountKey = accountKey;
  }
}
