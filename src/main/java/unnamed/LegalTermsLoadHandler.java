/*
 * Success callback for the legal documents load: it hands the collected list to the presenter's
 * view, with the presenter itself as the row click listener.
 */
package unnamed;

import java.util.List;
import rx.functions.Action1;

final class LegalTermsLoadHandler implements Action1 {
    private final LegalTermsListPresenter presenter;

    LegalTermsLoadHandler(LegalTermsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object legalDocuments) {
        LegalTermsListPresenter legalTermsListPresenter = this.presenter;
        legalTermsListPresenter.view.showDocuments((List) legalDocuments, legalTermsListPresenter);
    }
}
