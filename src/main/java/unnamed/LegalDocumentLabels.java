/*
 * Turns a legal document's type string into a localized label: labelFor scans LegalDocumentType in
 * declaration order, matches a key ignoring case, and resolves that entry's string resource.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;

public final class LegalDocumentLabels {
    private final ResourceStringResolver stringResolver;

    public LegalDocumentLabels(ResourceStringResolver stringResolver) {
        this.stringResolver = stringResolver;
    }

    public final String labelFor(LegalDocument legalDocument) {
        String type = legalDocument.type;
        for (LegalDocumentType value : LegalDocumentType.values()) {
            if (value.key.equalsIgnoreCase(type)) {
                return this.stringResolver.resolve(value.labelResId);
            }
        }
        // Reached for any type that matches no key, including null, because equalsIgnoreCase
        // returns false for null; "EULA" matches eula, but "terms" throws.
        throw new RuntimeException("Legal Document Type not found");
    }

    enum LegalDocumentType {
        EULA("eula", R.string.terms_label_user),
        PRIVACY_STATEMENT("privacy", R.string.terms_label_privacy_statement),
        CASL("casl", R.string.terms_label_software);
        
        private final String key;
        private final int labelResId;

        private LegalDocumentType(String key, int labelResId) {
            this.key = key;
            this.labelResId = labelResId;
        }
    }
}
