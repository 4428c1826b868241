/*
 * Presents an account response as an Account by reading parts of its account data. The constructor
 * caches the account, its owner, the owner's address and the payment method once, and the getters
 * read those references. Each getter returns null, or Optional.absent() for the phones, when the
 * part it needs was absent from the response. The lists come back empty, and timestamps, username,
 * remote user id, VIN and account key come back null. setAccountDetails and setUserName ignore
 * their input, while setAccountKey throws.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.model.Subscriber;
import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Optional;

public class AccountDetailsAdapter implements Account {

    private AccountResponse.AccountData account;
    private AccountResponse.AccountOwner accountOwner;
    private AccountResponse.AccountType accountStatus;
    private AccountResponse.CreditCard paymentMethod;
    private AccountResponse.AccountAddress ownerAddress;
    private AccountResponse.PostalAddress creditCard;
    private AccountResponse.AccountOwner2 accountType;

    /**
     * A null response throws NullPointerException on the first read. A response with a null
     * account leaves every cached field null, which all getters treat as no data.
     */
    public AccountDetailsAdapter(AccountResponse accountResponse) {
        this.account = accountResponse.account;
        if (accountResponse.account != null) {
            this.accountType = accountResponse.account.accountType;
            this.accountStatus = accountResponse.account.accountStatus;
            // The owner and its address are cached together, so ownerAddress can be non-null only
            // when accountOwner is. It can still be null when an owner is present.
            if (this.account.accountOwner != null) {
                this.accountOwner = accountResponse.account.accountOwner;
                this.ownerAddress = accountResponse.account.accountOwner.address;
            }
            // paymentMethod and creditCard follow the same rule: both stay null when there is no
            // payment method on file.
            if (this.account.paymentMethodOnFile != null) {
                this.paymentMethod = accountResponse.account.paymentMethodOnFile;
                this.creditCard = accountResponse.account.paymentMethodOnFile.creditCard;
            }
        }
    }

    @Override
    public Long getCreated() {
        return null;
    }

    @Override
    public String getEmail() {
        // hasAccountOwner walks the account rather than the cached owner. The two agree because
        // the constructor copies the owner exactly when the account has one.
        if (hasAccountOwner()) {
            return this.account.accountOwner.email;
        }
        return null;
    }

    /**
     * True only when both the account and its owner are present. Used by the email, phone and
     * subscriber id getters.
     */
    private boolean hasAccountOwner() {
        return this.account != null && this.account.accountOwner != null;
    }

    @Override
    public String getFname() {
        if (this.accountOwner == null) {
            return null;
        }
        return this.accountOwner.fname;
    }

    @Override
    public String getGlobalCustomerIdNumber() {
        if (this.accountOwner == null) {
            return null;
        }
        return this.accountOwner.gcin;
    }

    @Override
    public String getLname() {
        if (this.accountOwner == null) {
            return null;
        }
        return this.accountOwner.lname;
    }

    /**
     * Ignores its argument, so the adapter stays bound to the response it was built from.
     */
    @Override
    public void setAccountDetails(Account account) {
    }

    @Override
    public String getPreferredLanguageCode() {
        if (this.accountOwner == null) {
            return null;
        }
        return this.accountOwner.preferredLanguageCode;
    }

    @Override
    public String getRemoteUserId() {
        return null;
    }

    @Override
    public String getSelectedVin() {
        return null;
    }

    @Override
    public Long getUpdated() {
        return null;
    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public void setUserName(String userName) {
    }

    /**
     * With no account or owner this returns Optional.absent() instead of null, so callers need no null
     * check. The same applies to the other phone getters.
     */
    @Override
    public Optional<String> getPhone() {
        if (hasAccountOwner()) {
            // Delegates to the owner's own Optional-returning getter, so an owner without a phone
            // yields whatever that getter returns.
            return this.account.accountOwner.getPhone();
        }
        return Optional.absent();
    }

    @Override
    public Optional<String> getMobilePhone() {
        if (hasAccountOwner()) {
            return this.account.accountOwner.getMobilePhone();
        }
        return Optional.absent();
    }

    @Override
    public Optional<String> getWorkPhone() {
        if (hasAccountOwner()) {
            return this.account.accountOwner.getWorkPhone();
        }
        return Optional.absent();
    }

    @Override
    public Optional<String> getOtherPhone() {
        if (hasAccountOwner()) {
            return this.account.accountOwner.getOtherPhone();
        }
        return Optional.absent();
    }

    @Override
    public List<? extends Subscriber> subscribers() {
        // Returns a new empty list on each call, so adding to it changes nothing held by the
        // adapter.
        return new ArrayList<>();
    }

    @Override
    public List<? extends Vehicle> vehicles() {
        return new ArrayList<>();
    }

    @Override
    public List<? extends LegalAcceptance> legalAcceptances() {
        return new ArrayList<>();
    }

    @Override
    public String getAccountNumber() {
        if (this.account == null) {
            return null;
        }
        return this.account.accountNo;
    }

    @Override
    public void setAccountKey(AccountKey accountKey) {
        // Unlike setAccountDetails and setUserName, which silently ignore input, this rejects the
        // call, so callers must not try to attach a key.
        throw new UnsupportedOperationException("I'm not a real model object");
    }

    @Override
    public String getSubscriberId() {
        if (hasAccountOwner()) {
            return this.account.accountOwner.id;
        }
        return null;
    }

    @Override
    public AccountKey getAccountKey() {
        return null;
    }

    @Override
    public String getCountryCode() {
        // Reads the country code from the owner's address. Example: an owner whose address has
        // countryCode "US" returns "US"; no owner, or an owner without an address, returns null.
        if (this.ownerAddress == null) {
            return null;
        }
        return this.ownerAddress.countryCode;
    }
}
