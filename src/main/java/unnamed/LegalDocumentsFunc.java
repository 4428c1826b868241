/*
 * Rx mapping function that takes LegalMetadata and returns its documents of the configured type in
 * the language of the default locale, such as "en".
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalMetadata;

import java.util.Locale;
import rx.functions.Func1;

public final class LegalDocumentsFunc implements Func1 {

    private final String documentType;

    @Override
    public final Object call(Object metadata) {
        return ((LegalMetadata) metadata).getDocuments(documentType, Locale.getDefault().getLanguage());
    }

    public LegalDocumentsFunc(String documentType) {
        this.documentType = documentType;
    }
}
