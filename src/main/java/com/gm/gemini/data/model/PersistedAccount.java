/*
 * Maps an account onto an ActiveAndroid row and serves it back through the Account interface. The
 * copy constructor and setAccountDetails both send the detail fields through copyDetails, which
 * keeps a stored value whenever the incoming one is null, so a partial account never blanks a
 * known field. Phone numbers are stored as nullable strings and handed out as Guava Optionals. The
 * vehicle, subscriber and legal acceptance lookups match other tables against this row's id, so
 * they find rows only after this one has been saved.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.model.Subscriber;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import java.util.Collections;
import java.util.List;

/**
 * A stored account. The key is kept in its string form; the account's vehicles, subscribers and
 * legal acceptances are the rows that point to this account.
 */
@Table(name = "account")
public class PersistedAccount extends ModelBase implements Account {
    /**
     * Holds the key's toString form; getAccountKey rebuilds a key from it with
     * accountKeyFromDigest on every call.
     */
    @Column(name = "accountKey")
    private String accountKey;
    @Column(name = "username")
    private String userName;
    @Column(name = "account_number")
    private String accountNumber;
    @Column(name = "remote_user_id")
    private String remoteUserId;
    @Column(name = "email")
    private String email;
    @Column(name = "fname")
    private String fname;
    @Column(name = "lname")
    private String lname;
    @Column(name = "global_customer_id_number")
    private String globalCustomerIdNumber;
    @Column(name = "preferred_language_code")
    private String preferredLanguageCode;
    @Column(name = "country_code")
    private String countryCode;
    @Column(name = "selected_vin")
    public String selectedVin;
    @Column(name = "subscriber_id")
    private String subscriberId;
    @Column(name = "phone")
    private String phone;
    @Column(name = "mobile_phone")
    private String mobilePhone;
    @Column(name = "work_phone")
    private String workPhone;
    @Column(name = "other_phone")
    private String otherPhone;
    @Column(name = "preferred_unit_set")
    public PersistedUnitSet preferredUnitSet;

    public PersistedAccount() {
    }

    /**
     * On a fresh object every field is null, so copyDetails here takes each incoming value as it
     * is. Unlike setAccountDetails, username and selected VIN are copied even when null. The
     * created and updated times are taken over as well, so the first save keeps the source's
     * created time instead of stamping the current one.
     */
    public PersistedAccount(Account account) {
        setAccountKey(account.getAccountKey());
        this.userName = account.getUsername();
        this.selectedVin = account.getSelectedVin();
        copyDetails(account);
        this.created = account.getCreated();
        this.updated = account.getUpdated();
    }

    @Override
    public String getUsername() {
        return this.userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public AccountKey getAccountKey() {
        return this.accountKey == null ? null : AccountKey.accountKeyFromDigest(this.accountKey);
    }

    @Override
    public void setAccountKey(AccountKey accountKey) {
        // A null key is stored as null, since calling toString on it would throw.
        this.accountKey = accountKey == null ? null : accountKey.toString();
    }

    /** Copies the details the given account carries; values it leaves null keep their stored value. */
    @Override
    public void setAccountDetails(Account account) {
        if (account.getUsername() != null) {
            this.userName = account.getUsername();
        }
        if (account.getSelectedVin() != null) {
            this.selectedVin = account.getSelectedVin();
        }
        copyDetails(account);
    }

    private void copyDetails(Account account) {
        // Example: stored account number "123" with incoming null stays "123"; incoming "456"
        // replaces it. No field can be cleared back to null this way.
        this.accountNumber = valueOr(account.getAccountNumber(), this.accountNumber);
        this.remoteUserId = valueOr(account.getRemoteUserId(), this.remoteUserId);
        this.email = valueOr(account.getEmail(), this.email);
        this.fname = valueOr(account.getFname(), this.fname);
        this.lname = valueOr(account.getLname(), this.lname);
        this.globalCustomerIdNumber = valueOr(account.getGlobalCustomerIdNumber(), this.globalCustomerIdNumber);
        this.preferredLanguageCode = valueOr(account.getPreferredLanguageCode(), this.preferredLanguageCode);
        this.countryCode = valueOr(account.getCountryCode(), this.countryCode);
        this.subscriberId = valueOr(account.getSubscriberId(), this.subscriberId);
        // The phone getters return Optionals; orNull turns both an absent Optional and a null
        // reference into null, so valueOr treats them as a missing value.
        this.phone = valueOr(orNull(account.getPhone()), this.phone);
        this.mobilePhone = valueOr(orNull(account.getMobilePhone()), this.mobilePhone);
        this.workPhone = valueOr(orNull(account.getWorkPhone()), this.workPhone);
        this.otherPhone = valueOr(orNull(account.getOtherPhone()), this.otherPhone);
    }

    private static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static String orNull(Optional<String> value) {
        return value == null ? null : value.orNull();
    }

    @Override
    public String getAccountNumber() {
        return this.accountNumber;
    }

    @Override
    public String getRemoteUserId() {
        return this.remoteUserId;
    }

    public void setRemoteUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public String getFname() {
        return this.fname;
    }

    @Override
    public String getLname() {
        return this.lname;
    }

    @Override
    public String getGlobalCustomerIdNumber() {
        return this.globalCustomerIdNumber;
    }

    @Override
    public String getPreferredLanguageCode() {
        return this.preferredLanguageCode;
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String getSelectedVin() {
        return this.selectedVin;
    }

    @Override
    public String getSubscriberId() {
        return this.subscriberId;
    }

    @Override
    public Optional<String> getPhone() {
        // fromNullable yields an absent Optional for a null column, never a null reference.
        return Optional.fromNullable(this.phone);
    }

    @Override
    public Optional<String> getMobilePhone() {
        return Optional.fromNullable(this.mobilePhone);
    }

    @Override
    public Optional<String> getWorkPhone() {
        return Optional.fromNullable(this.workPhone);
    }

    @Override
    public Optional<String> getOtherPhone() {
        return Optional.fromNullable(this.otherPhone);
    }

    @Override
    public List<? extends Subscriber> subscribers() {
        // A row never saved has no id for other rows to point to, so an empty list is returned
        // without running a query.
        if (getId() == null) {
            return Collections.emptyList();
        }
        // Each call runs a fresh query for subscriber rows whose account column holds this row's
        // id; nothing is cached between calls.
        return new Select().from(PersistedSubscriber.class).where("account = ?", getId()).execute();
    }

    @Override
    public List<? extends Vehicle> vehicles() {
        if (getId() == null) {
            return Collections.emptyList();
        }
        return new Select().from(PersistedVehicle.class).where("account = ?", getId()).execute();
    }

    @Override
    public List<? extends LegalAcceptance> legalAcceptances() {
        if (getId() == null) {
            return Collections.emptyList();
        }
        return new Select().from(PersistedLegalAcceptance.class).where("account = ?", getId()).execute();
    }
}
