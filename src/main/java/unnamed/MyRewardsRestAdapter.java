/*
 * Adapts the two asynchronous Api calls, enrolling a member and fetching member information, to
 * this module's own callbacks. On success the response body goes to onResponse. On failure only
 * the error's message goes to onFailure, so the HTTP status and body do not reach the callback.
 */
package unnamed;

import com.gm.gmoc.my_rewards.model.LoyaltyMemberEnrollmentResponse;
import com.gm.gmoc.my_rewards.model.LoyaltyMemberInformationResponse;
import com.gm.gmoc.my_rewards.model.LoyaltyMemberRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * The loyalty calls of one client made by LoyaltyClientFactory. A failed call gives onFailure the
 * error's message.
 */
public final class MyRewardsRestAdapter {
    private final Api api;

    /**
     * Package-private: only code in this package can create one, and it must hand over a
     * ready-built Api.
     */
    MyRewardsRestAdapter(Api api) {
        this.api = api;
    }

    public final void enroll(LoyaltyMemberRequest request, final EnrollmentCallback callback) {
        api.enroll(request, new Callback<LoyaltyMemberEnrollmentResponse>() {
            @Override
            public void success(LoyaltyMemberEnrollmentResponse response, Response httpResponse) {
                callback.onResponse(response);
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the message text is passed on, so the callback cannot tell a network
                // failure from an HTTP error.
                callback.onFailure(error.getMessage());
            }
        });
    }

    public final void fetchInformation(String hashedAccountKey, final InformationCallback callback) {
        // hashedAccountKey goes into the URL path unchanged here, apart from Retrofit's path
        // encoding.
        api.information(hashedAccountKey, new Callback<LoyaltyMemberInformationResponse>() {
            @Override
            public void success(LoyaltyMemberInformationResponse response, Response httpResponse) {
                callback.onResponse(response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onFailure(error.getMessage());
            }
        });
    }

    /**
     * Retrofit interface; a void return with a trailing Callback parameter makes each call run
     * asynchronously.
     */
    interface Api {
        @POST("/loyalty/v1/members")
        void enroll(@Body LoyaltyMemberRequest request, Callback<LoyaltyMemberEnrollmentResponse> callback);

        @GET("/loyalty/v1/members/{accountKey}")
        void information(@Path("accountKey") String hashedAccountKey, Callback<LoyaltyMemberInformationResponse> callback);
    }
}
