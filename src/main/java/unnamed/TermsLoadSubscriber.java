/*
 * Success callback for the terms load: it clears the document buttons. Then, if the repository
 * says every document is accepted, it adds one labelled button per document; otherwise it posts a
 * not-accepted event.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;

import java.util.List;
import rx.functions.Action1;

final class TermsLoadSubscriber implements Action1 {
    private final TermsAndConditionsPresenter presenter;

    TermsLoadSubscriber(TermsAndConditionsPresenter termsAndConditionsPresenter) {
        this.presenter = termsAndConditionsPresenter;
    }

    @Override
    public final void call(Object legalDocuments) {
        TermsAndConditionsPresenter termsPresenter = this.presenter;
        List<LegalDocument> list = (List) legalDocuments;
        // Clearing first means an unaccepted list leaves no buttons on screen.
        termsPresenter.view.clearDocuments();
        if (termsPresenter.legalService.areAllAccepted(list)) {
            for (LegalDocument legalDocument : list) {
                termsPresenter.view.addDocumentButton(legalDocument, termsPresenter.titleFormatter.labelFor(legalDocument));
            }
            return;
        }
        termsPresenter.eventBus.post(new LegalTermsNotAcceptedEvent());
    }
}
