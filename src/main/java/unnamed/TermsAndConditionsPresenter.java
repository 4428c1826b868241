/*
 * State holder for the terms and conditions screen: the fragment drives the load using the
 * repository, label maker, navigator and event bus held here, and stores the view and the active
 * subscription on it.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import com.gm.gemini.cms_sdk.model.LegalDocument;

public final class TermsAndConditionsPresenter {
    final Navigator analytics;
    final EventBus eventBus;
    LegalRepository legalService;
    /**
     * Set when subscribing and cancelled in the fragment's onStop.
     */
    rx.Subscription subscription;
    final LegalDocumentLabels titleFormatter;
    TermsAndConditionsView view;

    public interface TermsAndConditionsView {
        void addDocumentButton(LegalDocument legalDocument, String str);

        void clearDocuments();

        void onRetryRequested();
    }

    public TermsAndConditionsPresenter(LegalRepository legalRepository, LegalDocumentLabels legalDocumentLabels, Navigator navigator, EventBus eventBus) {
        this.legalService = legalRepository;
        this.titleFormatter = legalDocumentLabels;
        this.analytics = navigator;
        this.eventBus = eventBus;
    }
}
