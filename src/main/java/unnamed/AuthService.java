package unnamed;

import retrofit.Callback;
import rx.Observable;

/**
 * The OnStar OAuth service: password login, reauthentication with the id token, PIN upgrades,
 * single sign-on redirects, partner and radio tokens, and push registration of the device.
 */
public interface AuthService {

    void requestInitialAuthentication(String username, String password, String clientId, AuthCallback callback);

    /**
     * The service answers with a redirect; the callback receives it through failure(), with the
     * target in the Location header of the error's response.
     */
    void requestSso(String service, String accessToken, Callback callback);

    void requestReauthentication(AuthCredentials credentials, String clientId, AuthCallback callback);

    void requestReauthenticationWithPIN(AuthCredentials credentials, String clientId, String pin, AuthCallback callback);

    void upgradeAcccessTokenWithPIN(String accessToken, String clientId, String pin, AuthCallback callback);

    void upgradeAccessTokenWithPIN(String accessToken, String clientId, String pin, AuthCallback callback);

    void registerDeviceForPush(String clientId, PushRegistrationRequest request, PushRegistrationCallback callback);

    Observable<String> requestRadioAuthToken(String accessToken);

    Observable<PartnerAuthTokenResponse> requestPartnerAuthTokenRx(String clientId, String clientSecret, String timestamp);

    Observable<AuthTokens> requestInitialAuthenticationRx(String username, String password, String clientId);

    Observable<AuthTokens> requestReauthenticationRx(AuthCredentials credentials, String clientId);

    Observable<AuthTokens> requestReauthenticationWithPINRx(AuthCredentials credentials, String clientId, String pin);

    Observable<AuthTokens> upgradeAccessTokenWithPINRx(String accessToken, String clientId, String pin);

    Observable<Void> registerDeviceForPushRx(String clientId, PushRegistrationRequest request);
}
