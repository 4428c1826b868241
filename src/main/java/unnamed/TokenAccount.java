/*
 * Builds an Account from a username and the access token inside an AuthTokens. The constructor
 * reads the account number, country code and remote user id out of the token once. Every other
 * getter returns a fixed empty value, and the setters do nothing.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.model.Subscriber;
import com.gm.gemini.model.Vehicle;

import java.util.List;
import com.google.common.base.Optional;

/**
 * An Account built only from the username and token contents. Profile fields, the phones returned
 * by Optional.absent(), and timestamps carry no data.
 */
public final class TokenAccount implements Account {

    private final String username;
    /**
     * These fields are package-private, and each stays null when the token lacks the part that
     * carries it.
     */
    String countryCode;
    String accountNo;
    String remoteUserId;

    /**
     * A null tokens argument throws NullPointerException, and a null access token leaves all three
     * token fields null. The account info and the user info are read independently, so one can be
     * present without the other.
     */
    public TokenAccount(String username, AuthTokens tokens) {
        this.username = username;
        final AccessToken accessToken = tokens.getAccessToken();
        if (accessToken != null) {
            final AccessToken.OnstarAccountInfo onstarAccountInfo = accessToken.getOnstar_account_info();
            // Held in a local and assigned after the user-info step, so countryCode is null
            // whenever the account info is missing.
            String countryCode = null;
            if (onstarAccountInfo != null) {
                this.accountNo = onstarAccountInfo.getAccount_no();
                countryCode = onstarAccountInfo.getCountry_code();
            }
            final AccessToken.UserInfo userInfo = accessToken.getUserInfo();
            if (userInfo != null) {
                this.remoteUserId = userInfo.getRemoteUserId();
            }
            this.countryCode = countryCode;
        }
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    @Override
    public Optional<String> getPhone() {
        return Optional.absent();
    }

    @Override
    public Optional<String> getMobilePhone() {
        return Optional.absent();
    }

    @Override
    public Optional<String> getWorkPhone() {
        return Optional.absent();
    }

    @Override
    public Optional<String> getOtherPhone() {
        return Optional.absent();
    }

    /**
     * Returns null rather than an empty list, as do vehicles and legalAcceptances, so callers must
     * check for null before iterating.
     */
    @Override
    public List<? extends Subscriber> subscribers() {
        return null;
    }

    @Override
    public List<? extends Vehicle> vehicles() {
        return null;
    }

    @Override
    public List<? extends LegalAcceptance> legalAcceptances() {
        return null;
    }

    @Override
    public String getAccountNumber() {
        return this.accountNo;
    }

    @Override
    public String getRemoteUserId() {
        return this.remoteUserId;
    }

    /**
     * Derived from the username through AccountKey.accountKeyFromId, not from the account number.
     */
    @Override
    public AccountKey getAccountKey() {
        return AccountKey.accountKeyFromId(this.username);
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getFname() {
        return null;
    }

    @Override
    public String getGlobalCustomerIdNumber() {
        return null;
    }

    @Override
    public String getLname() {
        return null;
    }

    @Override
    public String getPreferredLanguageCode() {
        return null;
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public String getSelectedVin() {
        return null;
    }

    @Override
    public String getSubscriberId() {
        return null;
    }

    @Override
    public Long getCreated() {
        return null;
    }

    @Override
    public Long getUpdated() {
        return null;
    }

    /**
     * Like setAccountDetails and setUserName, this leaves the object unchanged, so the key always
     * comes from the constructor's username.
     */
    @Override
    public void setAccountKey(AccountKey accountKey) {
        // no op
    }

    @Override
    public void setAccountDetails(Account account) {
        // no op
    }

    @Override
    public void setUserName(String userName) {
        // no op
    }
}
