package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.CompletedLegalAcceptanceFlow;

/**
 * Records that an account completed the legal acceptance flow for its country (the account's
 * country code when the row is built).
 */
@Table(name = "completed_legal_acceptance_flow")
public class PersistedCompletedLegalAcceptanceFlow extends ModelBase implements CompletedLegalAcceptanceFlow {
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "country")
    private String country;
    @Column(name = "accepted")
    private boolean accepted;

    public PersistedCompletedLegalAcceptanceFlow() {
    }

    public PersistedCompletedLegalAcceptanceFlow(PersistedAccount account, CompletedLegalAcceptanceFlow completedLegalAcceptanceFlow) {
        this.account = account;
        this.country = account.getCountryCode();
        this.accepted = completedLegalAcceptanceFlow.isAccepted();
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }
}
