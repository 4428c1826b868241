package unnamed;

import com.gm.gmoc.my_rewards.model.LoyaltyMemberInformationResponse;

/**
 * Stores rewards-related data.
 */
public interface RewardsStore {

    /**
     * Creates or updates the rewards information in the underlying storage.
     *
     * @param loyaltyMemberInformationResponse the member information response, may be null.
     */
    void saveInformation(final LoyaltyMemberInformationResponse loyaltyMemberInformationResponse);

    /**
     * Retrieves specific field from the underlying storage.
     */
    String getField(final RewardsField field);

    /**
     * Each key is joined to the account key to form the storage key. Renaming a key string leaves
     * values saved under the old one unread.
     */
    enum RewardsField {
        CREATED("created"),
        POINTS("points"),
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        STATUS("status"),
        PREFERRED_FIRST_NAME("prefFirstName"),
        NUMBER("number");

        final String key;

        private RewardsField(String key) {
            this.key = key;
        }
    }
}
