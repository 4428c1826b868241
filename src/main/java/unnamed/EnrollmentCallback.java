package unnamed;

import com.gm.gmoc.my_rewards.model.LoyaltyMemberEnrollmentResponse;

/**
 * Result of a loyalty enrollment call: the response, or the error text when the call failed.
 */
public interface EnrollmentCallback {
    void onResponse(LoyaltyMemberEnrollmentResponse response);

    void onFailure(String error);
}
