/*
 * On a successful metadata load, picks the document that matches the view's type, country and
 * language arguments and keeps it on the presenter. It then has the view load the legal base URL
 * plus the document's path, and title the screen with the document's label.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalMetadata;
import rx.functions.Action1;

/**
 * callback to handle load success of metadata.
 */
final class DocumentLoadCallback implements Action1<LegalMetadata> {

    private final LegalDocumentPresenter presenter;

    DocumentLoadCallback(final LegalDocumentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final LegalMetadata metadata) {
        DocumentArguments args = this.presenter.view.getDocumentArguments();
        presenter.document = metadata.getDocument(args.documentType, args.country, args.language);
        final String url = presenter.legalService.legalUrl + presenter.document.getUrlPath();

        presenter.view.showDocument(url);
        presenter.view.showTitle(presenter.documentFormatter.labelFor(presenter.document));
    }
}
