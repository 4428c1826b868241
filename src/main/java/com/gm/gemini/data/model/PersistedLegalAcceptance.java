/*
 * Stores an account's answer to one legal document in a legal_acceptance row, with the country,
 * language, document type and version the answer applies to. updateFields copies all seven values
 * from a source and is used both by the constructor and to refresh an existing row.
 * setIsSentToBackOffice changes only the flag that records whether the answer has been sent on.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.LegalAcceptance;

/**
 * An account's stored answer to one legal document.
 */
@Table(name = "legal_acceptance")
public class PersistedLegalAcceptance extends ModelBase implements LegalAcceptance {
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "country")
    private String country;
    @Column(name = "language")
    private String language;
    @Column(name = "doc_type")
    private String docType;
    @Column(name = "version")
    private String version;
    @Column(name = "accepted")
    private boolean accepted;
    /**
     * Starts as the source's value; setIsSentToBackOffice can change it later without touching the
     * other columns, for example from false to true once the answer has been sent.
     */
    @Column(name = "sent_to_back_office")
    private boolean sentToBackOffice;
    /**
     * A primitive long, so the source's timestamp is stored exactly and is never null; its unit is
     * whatever the source uses.
     */
    @Column(name = "timestamp")
    private long timestamp;

    public PersistedLegalAcceptance() {
    }

    public PersistedLegalAcceptance(PersistedAccount account, LegalAcceptance legalAcceptance) {
        this.account = account;
        updateFields(legalAcceptance);
    }

    /** Copies the acceptance's values onto this row; the account link is kept. */
    public void updateFields(LegalAcceptance legalAcceptance) {
        this.country = legalAcceptance.getCountry();
        this.language = legalAcceptance.getLanguage();
        this.docType = legalAcceptance.getDocType();
        this.version = legalAcceptance.getVersion();
        this.accepted = legalAcceptance.isAccepted();
        this.sentToBackOffice = legalAcceptance.isSentToBackOffice();
        this.timestamp = legalAcceptance.getTimestamp();
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public String getDocType() {
        return this.docType;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean isAccepted() {
        return this.accepted;
    }

    @Override
    public boolean isSentToBackOffice() {
        return this.sentToBackOffice;
    }

    /**
     * Changes only this object's field; nothing in this class writes the new value to the table.
     */
    @Override
    public void setIsSentToBackOffice(boolean isSentToBackOffice) {
        this.sentToBackOffice = isSentToBackOffice;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}
