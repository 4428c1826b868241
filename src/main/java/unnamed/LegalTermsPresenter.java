/*
 * Drives the terms acceptance flow. LegalMetadataCallback fills pendingDocuments with the
 * unaccepted documents for the user's country and language, sorted by display order, and then
 * calls showNextDocument. The head of the queue is shown with the buttons disabled until its page
 * finishes; accepting it saves a LegalAcceptanceRecord, removes it and shows the next one. An
 * empty queue saves a completed flow and posts AllDocumentsAcceptedEvent. Declining opens a
 * confirmation, and confirming saves a declined flow and posts DeclineConfirmedEvent, while load
 * and HTTP errors are posted as events on the bus.
 */
package unnamed;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import rx.Subscription;
import de.greenrobot.event.EventBus;

/**
 * Implementation of the presenter contract for legal terms.
 */
public class LegalTermsPresenter  implements LegalTermsActions, LegalTermsListener, UriLoadWebView.HttpErrorHandler {
    private static final String TAG = "apa";

    /**
     * The queue of documents the user is required to accept.
     */
    Queue<LegalDocument> pendingDocuments;
    
    private final EventBus eventBus;
    final LegalRepository legalService;
    final EmailComposer navigator;
    final Navigator analyticsTracker;
    final StringResolver stringResolver;
    final LegalDocumentLabels documentFormatter;

    /** The monitor for the active network type. */
    final ConnectionTypeCondition connectionMonitor;
    /**
     * Country code read once from the account manager at construction; it selects the documents
     * and goes into every flow-completion record.
     */
    final String country;
    private final AccountManager legalRepository;

    /**
     * Field for storing the data load Subscription so you can explicitly cancel the load later.
     * onStop for Fragments for instance.
     */
    Subscription loadSubscription;
    LegalTermsView view;

    /**
     * Initialize dependencies.
     */
    public LegalTermsPresenter(
            final EventBus eventBus,
            final AccountManager legalRepository2,
            final LegalRepository legalService,
            final EmailComposer navigator,
            final LegalDocumentLabels documentFormatter,
            final StringResolver stringResolver,
            final Navigator analyticsTracker,
            final ConnectionTypeCondition connectionMonitor) {
        this.eventBus = eventBus;
        this.legalRepository = legalRepository2;
        this.legalService = legalService;
        this.navigator = navigator;
        this.documentFormatter = documentFormatter;
        this.stringResolver = stringResolver;
        this.analyticsTracker = analyticsTracker;
        this.connectionMonitor = connectionMonitor;
        this.country = legalRepository2.getCountryCode();
    }

    /** {@inheritDoc} */
    @Override
    public final void onHttpError(final int statusCode) {
        String errorMessage = HttpErrorMessages.messageFor(statusCode);
        // The event carries the current connection state alongside the message derived from the
        // status code.
        eventBus.post(new HttpErrorEvent(LegalTermsPresenter.this,
                connectionMonitor.isMet(), errorMessage));
    }

    /** {@inheritDoc} */
    @Override
    public final void onBackToTerms() {
        // Show the content again
        this.view.showContent();
    }

    /** {@inheritDoc} */
    @Override
    public final void onDocumentAccepted() {
        // An empty queue makes this a no-op, so an extra accept after the flow has completed saves
        // nothing.
        if (!pendingDocuments.isEmpty()) {
            // The accepted document is the head that showNextDocument displayed, which peeks and
            // leaves it queued until now.
            LegalDocument document = pendingDocuments.remove();
            LegalAcceptanceRecord pendingAcceptance = new LegalAcceptanceRecord(document);
            legalRepository.saveLegalAcceptance(pendingAcceptance);
            showNextDocument();
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onDeclineRequested() {
        showDeclineOptions();
    }

    /** {@inheritDoc} */
    @Override
    public final void onBackOrDecline() {
        showDeclineOptions();
    }

    private void showDeclineOptions() {
        String declineDialogTitle = stringResolver.getString(R.string.terms_label_decline);
        // The description is resolved with the app name resource as its argument.
        String declineDialogMessage = stringResolver.getString(
                R.string.terms_label_decline_description, new int[]{R.string.app_name});

        view.showDeclineConfirmation(declineDialogTitle, declineDialogMessage);
    }

    /** {@inheritDoc} */
    @Override
    public final void onDeclineConfirmed() {
        legalRepository.saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(country, false));
        eventBus.post(new DeclineConfirmedEvent());
    }

    /** {@inheritDoc} */
    @Override
    public final void onEmailRequested() {
        // The head of the queue is the document on screen, so that is the one emailed.
        LegalDocument currentDoc = this.pendingDocuments.peek();
        navigator.emailDocument(currentDoc);    
    }

    /**
     * Removes through the iterator so the list can shrink while it is walked; a document whose
     * stored record is not accepted stays in the list.
     */
    final void filterAcceptedDocuments(final List<LegalDocument> docs) {
        Iterator<LegalDocument> itDoc = docs.iterator();

        while (itDoc.hasNext()) {
            LegalDocument legalDocument = itDoc.next();
            LegalAcceptance acceptance = legalRepository.findLegalAcceptance(legalDocument);
            if (acceptance != null && acceptance.isAccepted()) {
                itDoc.remove();
            }
        }
    }
    
    final void setAcceptanceEnabled(final boolean isEnabled) {
        this.view.setAcceptanceEnabled(isEnabled);
    }

    static final int compareByDisplayOrder(final LegalDocument one, final LegalDocument two) {
        // Ascending by display_order: orders 1 and 3 give -2, so the first sorts before the
        // second; equal orders give 0 and keep their loaded order because Collections.sort is
        // stable.
        return one.display_order - two.display_order;
    }

    final void showNextDocument() {
        if (pendingDocuments.isEmpty()) {
            // The view is told first, then the completed acceptance is saved and the event posted;
            // this path runs at once when every loaded document was already accepted.
            view.onAllDocumentsAccepted();
            // Update acceptance
            legalRepository.saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(this.country, true));
            eventBus.post(new AllDocumentsAcceptedEvent());
            return;
        }
        
        LegalDocument document = pendingDocuments.peek();

        String baseUrl = legalService.legalUrl;
        final String url = baseUrl + document.getUrlPath();

        // The buttons stay disabled until TermsPageFinishedListener reports the page finished, so
        // a document cannot be accepted before it has loaded.
        this.setAcceptanceEnabled(false);

        String title = documentFormatter.labelFor(document);
        view.showDocument(url, title);
    }

    /**
     * Reports a failed metadata load, depending on whether a connection is available.
     */
    final void handleLoadError(final String message) {
        // With a connection the failure is posted and analyticsTracker.goBack is called; offline,
        // only an offline event is posted and no navigation happens.
        if (connectionMonitor.isMet()) {
            eventBus.post(new TermsLoadErrorEvent(message));
            analyticsTracker.goBack();
            return;
        }
        eventBus.post(new TermsLoadOfflineEvent(message));
    }

    /**
     * View interface that defines the methods this presenter needs the view to provide.
     */
    interface LegalTermsView {

        void showDeclineConfirmation(String title, String message);

        /** Sets availability of both accept and decline button */
        void setAcceptanceEnabled(boolean isAcceptanceEnabled);

        void showDocument(String uri, String title);

        void onAllDocumentsAccepted();

        void showContent();

    }

}
