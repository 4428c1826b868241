package com.gm.gemini.model;

/**
 * The user's answer to one legal document, identified by country, language, type and version.
 */
public interface LegalAcceptance {

    String getCountry();

    String getLanguage();

    String getDocType();

    String getVersion();

    boolean isAccepted();

    boolean isSentToBackOffice();

    void setIsSentToBackOffice(boolean isSentToBackOffice);

    long getTimestamp();
}
