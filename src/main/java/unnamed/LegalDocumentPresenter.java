package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;
import de.greenrobot.event.EventBus;
import rx.Subscription;

/**
 * Presenter for the LegalDocumentFragment
 */
public final class LegalDocumentPresenter implements UriLoadWebView.HttpErrorHandler {

    final LegalRepository legalService;
    final EmailComposer navigator;
    final LegalDocumentLabels documentFormatter;
    final Navigator analyticsTracker;
    final EventBus eventBus;

    /**
     * Cached response of the LegalDocument in case the view configuration changes.
     * Saves having to go through the loading state again
     */
    LegalDocument document;
    
    /**
     * Field for storing the data load Subscription so you can explicitly cancel the load later.
     * onStop for Fragments for instance.
     */
    Subscription loadSubscription;
    
    /**
     * Set by the fragment before loading; the load callback reads arguments through it and shows
     * the result.
     */
    LegalDocumentView view;

    /**
     * Collaborators come from injection; the view and load subscription are set later by the
     * fragment.
     */
    public LegalDocumentPresenter(
            final LegalRepository legalService2,
            final EmailComposer navigator,
            final LegalDocumentLabels documentFormatter,
            final Navigator analyticsTracker,
            final EventBus eventBus) {
        this.legalService = legalService2;
        this.navigator = navigator;
        this.documentFormatter = documentFormatter;
        this.analyticsTracker = analyticsTracker;
        this.eventBus = eventBus;
    }

    /** {@inheritDoc} */
    @Override
    public final void onHttpError(final int statusCode) {
        // Unlike the terms screen, this event carries only the mapped message, without the
        // connection state.
        String errorMessage = HttpErrorMessages.messageFor(statusCode);
        eventBus.post(new DocumentHttpErrorEvent(errorMessage));        
    }

    /**
     * View interface that defines the methods this presenter needs the view to provide.
     */
    public interface LegalDocumentView {

        void showTitle(String title);
        void showDocument(String uri);
        DocumentArguments getDocumentArguments();
    }

}
