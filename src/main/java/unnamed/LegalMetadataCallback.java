package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.cms_sdk.model.LegalMetadata;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;
import rx.functions.Action1;

/**
 * Queues the loaded documents the user still has to accept, in display order, and shows the first one.
 */
final class LegalMetadataCallback implements Action1<LegalMetadata> {

    private final LegalTermsPresenter presenter;

    LegalMetadataCallback(final LegalTermsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final LegalMetadata metadata) {

        // Documents are picked by the presenter's country and the device's current default
        // language.
        String language = Locale.getDefault().getLanguage();

        // A LinkedList lets filtering remove in place and then serves as the pending queue.
        LinkedList<LegalDocument> docs = new LinkedList<>();

        docs.addAll(metadata.getDocuments(this.presenter.country, language));

        // Need to track which docs the user hasn't accepted
        this.presenter.filterAcceptedDocuments(docs);
        // Sorted after filtering; the sort is stable, so equal display orders keep their loaded
        // order.
        Collections.sort(docs, LegalTermsPresenter::compareByDisplayOrder);

        // Set the docs field for future stages to leverage
        this.presenter.pendingDocuments = docs;
        final boolean alreadyAccepted = this.presenter.pendingDocuments.isEmpty();
        // Shows the first pending document, or completes at once if none remain.
        this.presenter.showNextDocument();
    }
}
