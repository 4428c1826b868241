/*
 * Copies the code and message from a loyalty member enrollment response.
 */
package unnamed;

import com.gm.gmoc.my_rewards.model.LoyaltyMemberEnrollmentResponse;

import lombok.NoArgsConstructor;

/**
 * Holds the response code and message of a loyalty member enrollment
 */
@NoArgsConstructor
public final class LoyaltyEnrollmentResult {

	public String responseCode;
	
    private String responseMessage;
	
	public LoyaltyEnrollmentResult(final LoyaltyMemberEnrollmentResponse response) {
		super();
		
		// A null response leaves both fields as empty strings; otherwise the code passes through
		// StringUtils3.toSafeString.
		this.responseCode = response != null ? StringUtils3.toSafeString(response.getResponseCode()) : "";
		this.responseMessage = response != null ? response.getResponseMessage() : "";
	}
}
