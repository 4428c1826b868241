/*
 * Answers auth requests locally with canned outcomes and makes no server call. Password logins and
 * re-authentication succeed with tokens built from the demo login that DemoLoginHelper picks for
 * the given credentials. Every PIN-based request fails with a 401 carrying
 * invalid_user_credentials, and the SSO call reports a 302 redirect. Most callback methods have an
 * Rx twin that wraps the same outcome in Observable.just or Observable.error.
 */
package unnamed;

import com.gm.onstar.sdk.demo.DemoConstants;

import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import rx.Observable;

public final class MockAuthService implements AuthService {
  /**
   * The demo login's id token and a newly built access token reach onSuccess synchronously, on the
   * caller's thread.
   */
  @Override public final void requestInitialAuthentication(String username, String password, String deviceId, AuthCallback callback) {
    DemoConstants.DemoLogin login = DemoLoginHelper.getLogin(username, password);
    // The initial-login scope includes msso; the re-authentication paths use the same scope
    // without it.
    AccessToken accessToken = createAccessToken("onstar commerce priv msso role_owner", login);
    AuthTokens tokens = new AuthTokens(login.getIdToken(), accessToken);
    callback.onSuccess(tokens);
  }

  @Override public final void requestSso(String ticket, String service, Callback callback) {
    // The ticket serves as both the response URL and the Location header value, so the redirect
    // carries the ticket back.
    List headers = Collections.singletonList(new Header("Location", ticket));
    Response successResponse = new Response(ticket, 302, "Moved Temporarily", headers, null);
    // The 302 is delivered through failure() as an HTTP RetrofitError, because Retrofit treats
    // non-2xx statuses as errors.
    callback.failure(RetrofitError.httpError(ticket, successResponse, null, null));
  }

  @Override public final void requestReauthentication(AuthCredentials credentials, String deviceId, AuthCallback callback) {
    AccessToken accessToken = createAccessToken("onstar commerce priv role_owner", DemoLoginHelper.getLogin(credentials));
    // The tokens are built from the passed credentials rather than from the demo login's id token.
    AuthTokens tokens = new AuthTokens(credentials, accessToken);
    callback.onSuccess(tokens);
  }

  @Override public final void requestReauthenticationWithPIN(AuthCredentials credentials, String serialSequence, String deviceId, AuthCallback callback) {
    createAccessToken("onstar commerce priv role_owner", DemoLoginHelper.getLogin(credentials));
    // Fails whatever the input: status 401 with the invalid_user_credentials detail.
    AuthErrorDetail errorDetail = new AuthErrorDetail("invalid_user_credentials");
    callback.onFailure(new HttpErrorException(401, "some error message", errorDetail));
  }

  @Override public final void upgradeAcccessTokenWithPIN(String partnerToken, String carLinkToken, String serialSequence, AuthCallback callback) {
    AuthErrorDetail errorDetail = new AuthErrorDetail("invalid_user_credentials");
    callback.onFailure(new HttpErrorException(401, "some error message", errorDetail));
  }

  @Override public final void upgradeAccessTokenWithPIN(String partnerToken, String onStarToken, String serialSequence, AuthCallback callback) {
    AuthErrorDetail errorDetail = new AuthErrorDetail("invalid_user_credentials");
    callback.onFailure(new HttpErrorException(401, "some error message", errorDetail));
  }

  /**
   * Does nothing, and the callback is never invoked.
   */
  @Override public final void registerDeviceForPush(String deviceId, PushRegistrationRequest request, PushRegistrationCallback callback) {}

  @Override public final Observable<String> requestRadioAuthToken(String deviceName) {
    return null;
  }

  @Override public final Observable<PartnerAuthTokenResponse> requestPartnerAuthTokenRx(String s1, String s2, String s3) {
    // Emits the same fixed response whatever the arguments.
    return Observable.just(createPartnerAuthTokenResponse());
  }

  @Override public final Observable<AuthTokens> requestInitialAuthenticationRx(String username, String password, String deviceId) {
    // Same login and scope as the callback version, emitted as a single item.
    DemoConstants.DemoLogin login = DemoLoginHelper.getLogin(username, password);
    AccessToken accessToken = createAccessToken("onstar commerce priv msso role_owner", login);
    AuthTokens tokens = new AuthTokens(login.getIdToken(), accessToken);
    return Observable.just(tokens);
  }

  @Override public final Observable<AuthTokens> requestReauthenticationRx(AuthCredentials credentials, String deviceId) {
    AccessToken accessToken = createAccessToken("onstar commerce priv role_owner", DemoLoginHelper.getLogin(credentials));
    AuthTokens tokens = new AuthTokens(credentials, accessToken);
    return Observable.just(tokens);
  }

  @Override public final Observable<AuthTokens> requestReauthenticationWithPINRx(AuthCredentials credentials, String serialSequence, String deviceId) {
    createAccessToken("onstar commerce priv role_owner", DemoLoginHelper.getLogin(credentials));
    AuthErrorDetail errorDetail = new AuthErrorDetail("invalid_user_credentials");
    // The error is passed to Observable.error, not thrown.
    return Observable.error(new HttpErrorException(401, "some error message", errorDetail));
  }

  @Override public final Observable<AuthTokens> upgradeAccessTokenWithPINRx(String partnerToken, String carLinkToken, String serialSequence) {
    AuthErrorDetail errorDetail = new AuthErrorDetail("invalid_user_credentials");
    return Observable.error(new HttpErrorException(401, "some error message", errorDetail));
  }

  @Override public final Observable<Void> registerDeviceForPushRx(String deviceId, PushRegistrationRequest request) {
    // Completes with no item; the callback version likewise reports nothing.
    return Observable.empty();
  }

  private AccessToken createAccessToken(String scope, DemoConstants.DemoLogin login) {
    // Builds a Bearer token with expiresIn 899 and the given scope. The token string and id token
    // come from the demo login, and the account info comes from its country code and account
    // number.
    return new AccessToken(login.getDemoToken(), login.getIdToken().toString(), 899, "Bearer", scope, "1399294168537",
            new AccessToken.OnstarAccountInfo(login.getCountryCode(), login.getAccountNo()), null);
  }

  /**
   * Fixed partner response: a Bearer token with the msso-including scope and expiresIn 7199.
   */
  private PartnerAuthTokenResponse createPartnerAuthTokenResponse() {
    PartnerAuthTokenResponse response = new PartnerAuthTokenResponse();
    response.partnerAccessToken = "PARTNER_ACCESS_TOKEN_PLACEHOLDER";
    response.tokenType = "Bearer";
    response.scope = "onstar commerce priv msso role_owner";
    response.expiresIn = 7199L;
    return response;
  }
}
