/*
 * Presenter for the legal documents list: it keeps the repository the fragment loads from and,
 * acting as the rows' click listener, navigates to a URL built for the clicked document.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;

import java.util.List;

public final class LegalTermsListPresenter implements LegalDocumentAdapter.DocumentClickListener {
    final LegalTermsRepository repository;
    /**
     * Set by the fragment before loading; the load handler calls showDocuments on it.
     */
    LegalTermsListView view;
    private final Navigator analytics;

    public interface LegalTermsListView {
        void showDocuments(List<LegalDocument> list, LegalDocumentAdapter.DocumentClickListener documentClickListener);
    }

    public LegalTermsListPresenter(LegalTermsRepository legalTermsRepository, Navigator navigator) {
        this.repository = legalTermsRepository;
        this.analytics = navigator;
    }

    @Override
    public final void onDocumentClicked(LegalDocument legalDocument) {
        this.analytics.navigate(LegalPlugin.buildDocumentUrl(legalDocument));
    }
}
