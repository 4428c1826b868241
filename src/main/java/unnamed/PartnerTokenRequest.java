/*
 * Performs the partner token call on a worker thread. The request sends the client id, the client
 * secret and the timestamp formatted by DateFormats. Each response passes through
 * PartnerTokenSaver, which stores it and yields only the token string. The result reaches the
 * original subscriber through an ErrorMappingSubscriber.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.Observable;
import rx.Subscriber;

final class PartnerTokenRequest implements Runnable
{
  private final AuthManagerImpl session;
  private final long timestamp;
  private final AccountKey accountKey;
  private final Subscriber callback;

  public final void run()
  {
    AuthManagerImpl session = this.session;
    long timestamp = this.timestamp;
    AccountKey accountKey = this.accountKey;
    Subscriber callback = this.callback;
    Observable partnerObservable = session.createApi().requestPartnerAuthTokenRx(session.getClientId(), session.clientConfig.getClientSecret(), DateFormats.formatTimestamp(timestamp)).map(new PartnerTokenSaver(session, accountKey, timestamp));
    partnerObservable.subscribe(new ErrorMappingSubscriber(session, callback));
  }

  PartnerTokenRequest(AuthManagerImpl session, long timestamp, AccountKey accountKey, Subscriber callback)
  {
    this.session = session;
    this.timestamp = timestamp;
    this.accountKey = accountKey;
    this.callback = callback;
  }
}
