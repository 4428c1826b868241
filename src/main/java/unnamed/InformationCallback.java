package unnamed;

import com.gm.gmoc.my_rewards.model.LoyaltyMemberInformationResponse;

/**
 * Result of a loyalty member information call: the response, or the error text when the call
 * failed.
 */
public interface InformationCallback {
    void onResponse(LoyaltyMemberInformationResponse response);

    void onFailure(String error);
}
