/*
 * Holds one acceptance of a legal document. The constructor copies the document's country code,
 * language, type and version, stamps the current time, and marks the record accepted but not yet
 * sent to the back office. LegalTermsPresenter builds one when the user accepts the head of its
 * queue and saves it through the account manager. The setters let later code change both flags and
 * the timestamp.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.model.LegalAcceptance;

/**
 * The data structure for recording to store that the user has interacted with legal documents.
 */
final class LegalAcceptanceRecord implements LegalAcceptance {
    private String country;
    private String language;
    private String docType;
    private String version;
    private boolean accepted;
    private boolean sentToBackOffice;
    private long timestamp;
    
    public LegalAcceptanceRecord(final LegalDocument document) {
        this.country = document.countryCode;
        this.language = document.language;
        this.docType = document.type;
        this.version = document.version;
        
        // Wall-clock time at creation, in milliseconds since the epoch; setTimestamp can replace
        // it.
        this.timestamp = System.currentTimeMillis();
        this.accepted = true;
        this.sentToBackOffice = false;
    }
    
    /** {@inheritDoc} */
    public void setIsAccepted(final boolean isAccepted) {
        this.accepted = isAccepted;
    }

    /** {@inheritDoc} */
    public void setIsSentToBackOffice(final boolean isSentToBackOffice) {
        this.sentToBackOffice = isSentToBackOffice;
    }

    /** {@inheritDoc} */
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    /** {@inheritDoc} */
    public String getCountry() {
        return this.country;
    }

    /** {@inheritDoc} */
    public String getDocType() {
        return this.docType;
    }

    /** {@inheritDoc} */
    public boolean isAccepted() {
        return this.accepted;
    }

    /** {@inheritDoc} */
    public boolean isSentToBackOffice() {
        return this.sentToBackOffice;
    }

    /** {@inheritDoc} */
    public String getLanguage() {
        return this.language;
    }

    /** {@inheritDoc} */
    public long getTimestamp() {
        return this.timestamp;
    }

    /** {@inheritDoc} */
    public String getVersion() {
        return this.version;
    }

}
