/*
 * Declares the account data the app reads: identity and contact fields, the selected VIN, and the
 * lists of subscribers, vehicles and legal acceptances, plus created and updated times. The four
 * phone getters return Guava Optional, so a missing number is absent rather than null.
 */
package com.gm.gemini.model;

import com.google.common.base.Optional;

import java.util.List;

public interface Account {

    String getUsername();

    void setUserName(String userName);

    AccountKey getAccountKey();

    void setAccountKey(AccountKey accountKey);

    void setAccountDetails(Account account);

    String getAccountNumber();

    String getRemoteUserId();

    String getEmail();

    String getFname();

    String getLname();

    String getGlobalCustomerIdNumber();

    String getPreferredLanguageCode();

    String getCountryCode();

    String getSelectedVin();

    String getSubscriberId();

    Optional<String> getPhone();

    Optional<String> getMobilePhone();

    Optional<String> getWorkPhone();

    Optional<String> getOtherPhone();

    List<? extends Subscriber> subscribers();

    List<? extends Vehicle> vehicles();

    List<? extends LegalAcceptance> legalAcceptances();

    Long getCreated();

    Long getUpdated();
}
