/*
 * Click listener bound to one list row: it forwards the row's legal document to the adapter's
 * listener, which the list presenter supplies to open that document.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.cms_sdk.model.LegalDocument;

final class DocumentClickHandler implements View.OnClickListener {
    private final LegalDocumentAdapter adapter;
    private final LegalDocument document;

    DocumentClickHandler(LegalDocumentAdapter legalDocumentAdapter, LegalDocument legalDocument) {
        this.adapter = legalDocumentAdapter;
        this.document = legalDocument;
    }

    @Override
    public final void onClick(View view) {
        LegalDocumentAdapter legalDocumentAdapter = this.adapter;
        LegalDocument legalDocument = this.document;
        legalDocumentAdapter.listener.onDocumentClicked(legalDocument);
    }
}
