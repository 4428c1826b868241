/*
 * Caches loyalty member data in a PreferenceStore under keys derived from the current account key
 * and the field name, so values cached for one account are not found under another.
 * saveInformation writes fields only while an account key is present, and getField reads them back
 * through the same key derivation.
 */
package unnamed;

import com.gm.gmoc.my_rewards.model.LoyaltyMemberInformationResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class RewardsStoreImpl implements RewardsStore {

    private final String logTag = RewardsStoreImpl.class.getName();

    private final PreferenceStore storage;
    private final AccountManager session;

    public RewardsStoreImpl(PreferenceStore storage, AccountManager session) {
        this.storage = storage;
        this.session = session;
    }

    @Override
    public final void saveInformation(final LoyaltyMemberInformationResponse response) {
        // Nothing is stored for a null response or when the session has no account key.
        if (response != null && !StringUtils3.isBlank(getSessionKey())) {
            final List<LoyaltyMemberInformationResponse.LoyaltyMember> loyaltyMemberList =
                    response.getListOfLoyaltyMembers();
            final LoyaltyMemberInformationResponse.LoyaltyMember loyaltyMember;

            // Only the first member is used; a null or empty list gives a fresh member object.
            if (loyaltyMemberList != null && !loyaltyMemberList.isEmpty()) {
                loyaltyMember = loyaltyMemberList.get(0);
            } else {
                loyaltyMember = new LoyaltyMemberInformationResponse.LoyaltyMember();
            }

            if (!getSessionKey().isEmpty() && loyaltyMember != null) {
                storeField(RewardsField.POINTS, loyaltyMember.getPoints());
                storeField(RewardsField.STATUS, loyaltyMember.getStatus());
            }
            // The member number comes from the response itself, not from the member entry.
            storeField(RewardsField.NUMBER, response.getMemberNumber());
        }
    }

    private void storeField(final RewardsField field, String value) {
        storage.putString(hashedKey(field), value);
    }

    // create a hashed key for a specific field in cache
    private String hashedKey(final RewardsField field) {
        // if hashing fails, the unhashed key is returned
        final String currHash = getSessionKey() + field.key;

        try {
            // convert the value to bytes and hand it off to the hasher
            final byte[] bytes = currHash.getBytes(StandardCharsets.UTF_8);
            // Example: account key K and field POINTS hash the string "Kpoints" with SHA-256.
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The digest bytes become a String via the platform charset, giving an opaque key; the
            // same input always yields the same key, which is all that put and get rely on.
            final byte[] hash = digest.digest(bytes);
            // build a string representation of that byte array
            return new String(hash);
        } catch (final NoSuchAlgorithmException | NullPointerException nsaEx) {
            nsaEx.getMessage();
        }

        // Reached only when SHA-256 is unavailable or a NullPointerException is thrown; the plain
        // concatenation then serves as the key.
        return currHash;
    }

    private String getSessionKey() {
        String s = "";
        if (session.getAccountKey() != null) {
            s = session.getAccountKey().toString();
        }
        return s;
    }

    @Override
    public final String getField(final RewardsField field) {
        // Missing fields read as an empty string.
        return storage.getString(hashedKey(field), "");
    }
}
