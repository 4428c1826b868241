/*
 * Two Retrofit proxies share one OkHttp client with 30-second connect and read timeouts: api runs
 * failures through ErrorHandler, plainApi leaves them as raw RetrofitError. The callback-style
 * token methods wrap the matching Rx methods through deliver, which turns the emitted AuthTokens
 * into onSuccess and any error into onFailure. Each AuthTokens pairs AuthCredentials with the
 * returned AccessToken: the password grant and the PIN upgrade build credentials from the id token
 * in the answer, while reauthentication keeps the credentials that were sent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import com.squareup.okhttp.OkHttpClient;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;
import rx.Subscriber;

/**
 * AuthService over HTTP. Token calls report failures as the ApiException types of ErrorHandler;
 * push registration reports an error body as ServerResponseException. Redirects are not followed,
 * so the single sign-on answer reaches the callback as it came.
 */
public final class RemoteAuthService implements AuthService {
    private final Api api;
    private final Api plainApi;

    public RemoteAuthService(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(30L, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30L, TimeUnit.SECONDS);
        okHttpClient.setFollowRedirects(false);
        okHttpClient.setFollowSslRedirects(false);
        // One OkClient backs both adapters, so both share the timeouts and redirect settings set
        // above.
        OkClient client = new OkClient(okHttpClient);
        // Failures of calls on api pass through ErrorHandler before reaching subscribers; deliver
        // relies on this to pass ApiException instances through unchanged.
        this.api = new RestAdapter.Builder().setEndpoint(baseUrl).setClient(client)
                .setErrorHandler(new ErrorHandler()).build().create(Api.class);
        // No error handler here, so failures stay RetrofitError: sso hands them straight to its
        // raw callback, and push registration maps them itself in pushError.
        this.plainApi = new RestAdapter.Builder().setEndpoint(baseUrl).setClient(client)
                .build().create(Api.class);
    }

    @Override
    public final void requestInitialAuthentication(String username, String password, String clientId, AuthCallback callback) {
        deliver(requestInitialAuthenticationRx(username, password, clientId), callback);
    }

    @Override
    public final void requestSso(String service, String accessToken, Callback callback) {
        // The raw Retrofit callback gets the unconverted Response on success and the plain
        // RetrofitError on any failure.
        plainApi.sso(bearer(accessToken), service, callback);
    }

    @Override
    public final void requestReauthentication(AuthCredentials credentials, String clientId, AuthCallback callback) {
        deliver(requestReauthenticationRx(credentials, clientId), callback);
    }

    @Override
    public final void requestReauthenticationWithPIN(AuthCredentials credentials, String clientId, String pin, AuthCallback callback) {
        deliver(requestReauthenticationWithPINRx(credentials, clientId, pin), callback);
    }

    /**
     * Behaves exactly like upgradeAccessTokenWithPIN below: both delegate to
     * upgradeAccessTokenWithPINRx.
     */
    @Override
    public final void upgradeAcccessTokenWithPIN(String accessToken, String clientId, String pin, AuthCallback callback) {
        deliver(upgradeAccessTokenWithPINRx(accessToken, clientId, pin), callback);
    }

    @Override
    public final void upgradeAccessTokenWithPIN(String accessToken, String clientId, String pin, AuthCallback callback) {
        deliver(upgradeAccessTokenWithPINRx(accessToken, clientId, pin), callback);
    }

    @Override
    public final void registerDeviceForPush(String clientId, PushRegistrationRequest request, PushRegistrationCallback callback) {
        // The callback is passed straight to subscribe, so it sees only completion or an error,
        // never a value.
        registerDeviceForPushRx(clientId, request).subscribe(callback);
    }

    @Override
    public final Observable<String> requestRadioAuthToken(String accessToken) {
        // Only the radio_token field of the answer is emitted; failures arrive as whatever
        // ErrorHandler returns.
        return api.radioToken(bearer(accessToken)).map(response -> response.radioToken);
    }

    @Override
    public final Observable<PartnerAuthTokenResponse> requestPartnerAuthTokenRx(String clientId, String clientSecret, String timestamp) {
        return api.partnerToken(clientId, clientSecret, timestamp);
    }

    @Override
    public final Observable<AuthTokens> requestInitialAuthenticationRx(String username, String password, String clientId) {
        // Password grant: the id_token and pin arguments are null, and Retrofit leaves null fields
        // out of the form body.
        return api.token("password", clientId, username, password, null, null)
                .map(token -> new AuthTokens(new AuthCredentials(token.getIDToken()), token));
    }

    /**
     * The id token the tokens are built with stays the one that was sent.
     */
    @Override
    public final Observable<AuthTokens> requestReauthenticationRx(AuthCredentials credentials, String clientId) {
        // The credentials' toString value is sent as the id_token field under the id_token grant;
        // username, password and pin are null and so not sent.
        return api.token("id_token", clientId, null, null, credentials.toString(), null)
                .map(token -> new AuthTokens(credentials, token));
    }

    @Override
    public final Observable<AuthTokens> requestReauthenticationWithPINRx(AuthCredentials credentials, String clientId, String pin) {
        // Same request as plain reauthentication, with the pin field filled in.
        return api.token("id_token", clientId, null, null, credentials.toString(), pin)
                .map(token -> new AuthTokens(credentials, token));
    }

    @Override
    public final Observable<AuthTokens> upgradeAccessTokenWithPINRx(String accessToken, String clientId, String pin) {
        // The access token travels in the Authorization header rather than the form; the new
        // credentials come from the id token in the answer.
        return api.upgrade(bearer(accessToken), clientId, pin)
                .map(token -> new AuthTokens(new AuthCredentials(token.getIDToken()), token));
    }

    @Override
    public final Observable<Void> registerDeviceForPushRx(String clientId, PushRegistrationRequest request) {
        // Push errors are mapped by pushError; ignoreElements drops the Response so only
        // completion or an error remains, and the map that follows only fixes the element type to
        // Void and never runs.
        return plainApi.registerPush(clientId, request)
                .onErrorResumeNext(RemoteAuthService::pushError)
                .ignoreElements()
                .map(response -> (Void) null);
    }

    /**
     * Prefers the server's own error body: a readable ErrorResponse with a non-null error becomes
     * ServerResponseException, any other RetrofitError goes through a new ErrorHandler, and a
     * throwable of another kind passes on unchanged.
     */
    private static Observable<Response> pushError(Throwable throwable) {
        if (throwable instanceof RetrofitError) {
            RetrofitError error = (RetrofitError) throwable;
            ErrorResponse body = null;
            // A failure without a response, such as a network error, skips body parsing and goes
            // to ErrorHandler.
            if (error.getResponse() != null) {
                try {
                    // getBodyAs throws a runtime exception when the body cannot be converted; such
                    // a body is treated as absent.
                    body = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                } catch (RuntimeException e) {
                    body = null;
                }
            }
            if (body != null && body.error != null) {
                return Observable.error(new ServerResponseException(body));
            }
            return Observable.error(new ErrorHandler().handleError(error));
        }
        return Observable.error(throwable);
    }

    private static void deliver(Observable<AuthTokens> tokens, final AuthCallback callback) {
        // onCompleted does nothing, so a call that completes without emitting tells the callback
        // nothing.
        tokens.subscribe(new Subscriber<AuthTokens>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // ApiException passes through as is; any other error is wrapped in
                // UnexpectedException that keeps its message and cause.
                callback.onFailure(e instanceof ApiException ? (ApiException) e : new UnexpectedException(e.getMessage(), e));
            }

            @Override
            public void onNext(AuthTokens authTokens) {
                callback.onSuccess(authTokens);
            }
        });
    }

    private static String bearer(String accessToken) {
        return "Bearer " + accessToken;
    }

    /**
     * Answer of the radio token call.
     */
    static final class RadioToken {
        @SerializedName("radio_token")
        String radioToken;
    }

    /**
     * Shared by both proxies; paths are relative to the baseUrl given to the constructor.
     */
    interface Api {
        @FormUrlEncoded
        @POST("/api/v1/oauth/token")
        Observable<AccessToken> token(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                @Field("username") String username, @Field("password") String password,
                @Field("id_token") String idToken, @Field("pin") String pin);

        @FormUrlEncoded
        @POST("/api/v1/oauth/token/upgrade")
        Observable<AccessToken> upgrade(@Header("Authorization") String authorization,
                @Field("client_id") String clientId, @Field("pin") String pin);

        @FormUrlEncoded
        @POST("/api/v1/oauth/partner/token")
        Observable<PartnerAuthTokenResponse> partnerToken(@Field("client_id") String clientId,
                @Field("client_secret") String clientSecret, @Field("timestamp") String timestamp);

        @GET("/api/v1/oauth/radio/token")
        Observable<RadioToken> radioToken(@Header("Authorization") String authorization);

        @GET("/api/v1/oauth/sso")
        void sso(@Header("Authorization") String authorization, @Query("service") String service,
                Callback<Response> callback);

        @POST("/api/v1/push/registrations")
        Observable<Response> registerPush(@Query("client_id") String clientId, @Body PushRegistrationRequest request);
    }
}
