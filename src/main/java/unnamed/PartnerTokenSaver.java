/*
 * Map step of the partner token request: stores the request time and the token response under the
 * account key, then emits only the access token string.
 */
package unnamed;

import com.gm.gemini.model.AccountKey;
import rx.functions.Func1;

final class PartnerTokenSaver implements Func1<PartnerAuthTokenResponse, String>
{
  private final AuthManagerImpl session;
  private final AccountKey accountKey;
  private final long timestamp;

  public final String call(PartnerAuthTokenResponse response)
  {
    AuthManagerImpl session = this.session;
    AccountKey accountKey = this.accountKey;
    long timestamp = this.timestamp;

    // The saved time is the same value the request was sent with. It is written even when
    // saveSession skips a blank token.
    session.accountRepository.setExpiry(accountKey, timestamp);
    session.accountRepository.saveSession(accountKey, response);

    return response.partnerAccessToken;
  }

  PartnerTokenSaver(AuthManagerImpl session, AccountKey accountKey, long timestamp)
  {
    this.session = session;
    this.accountKey = accountKey;
    this.timestamp = timestamp;
  }
}
