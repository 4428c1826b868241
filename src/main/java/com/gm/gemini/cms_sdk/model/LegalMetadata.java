package com.gm.gemini.cms_sdk.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The CMS legal metadata: for each country code, the legal documents listed per language code.
 */
public class LegalMetadata {

    private Map<String, Map<String, List<LegalDocument>>> countries;

    /**
     * Language code to documents for the country; empty when the country is not listed.
     */
    public Map<String, List<LegalDocument>> getCountryLegalMap(String countryCode) {
        Map<String, List<LegalDocument>> languages = this.countries != null ? this.countries.get(countryCode) : null;
        return languages != null ? languages : Collections.<String, List<LegalDocument>>emptyMap();
    }

    /**
     * The country's documents in the language, each given that country code and language; empty
     * when none are listed.
     */
    public List<LegalDocument> getDocuments(String countryCode, String language) {
        List<LegalDocument> listed = getCountryLegalMap(countryCode).get(language);
        List<LegalDocument> documents = new ArrayList<>();
        if (listed != null) {
            for (LegalDocument document : listed) {
                document.countryCode = countryCode;
                document.language = language;
                documents.add(document);
            }
        }
        return documents;
    }

    /**
     * The first of the country's documents in the language whose type matches, ignoring case, or
     * null when there is none.
     */
    public LegalDocument getDocument(String type, String countryCode, String language) {
        for (LegalDocument document : getDocuments(countryCode, language)) {
            if (document.type != null && document.type.equalsIgnoreCase(type)) {
                return document;
            }
        }
        return null;
    }
}
