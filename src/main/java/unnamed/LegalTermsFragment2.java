/*
 * Abstract web fragment for legal documents. After the base attaches its content, it adds a
 * LegalTermsButtonLayout whose accept and decline buttons are wired to the subclass's listener.
 * Back press is always consumed and routed to the listener's onBackOrDecline. Documents load by
 * URI with the web view hidden. If the hosting context implements ScrollCallbacks, it is told when
 * all documents are accepted.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.LegalTermsButtonLayout;

public abstract class LegalTermsFragment2 extends UriLoadWebFragment implements BackPressHandler {
    private LegalTermsButtonLayout legalTermsLayout;
    /**
     * Null when the host context does not implement ScrollCallbacks, in which case acceptance is
     * not reported.
     */
    private ScrollCallbacks progressListener;

    protected View declineButton;
    protected View acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.header.onFlowClosed();
    }

    @Override
    public void attachContent() {
        super.attachContent();
        this.legalTermsLayout = new LegalTermsButtonLayout(getActivity());
        this.declineButton = this.legalTermsLayout.findViewById(R.id.declineButton);
        this.acceptButton = this.legalTermsLayout.findViewById(R.id.acceptButton);
        // getLegalTermsListener is called here, so the subclass's listener must be available by
        // the time content is attached.
        this.legalTermsLayout.setLegalTermsButtonLayoutListener(getLegalTermsListener());
        this.mainLayout.addView(this.legalTermsLayout);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScrollCallbacks) {
            this.progressListener = (ScrollCallbacks) context;
        }
    }

    public abstract LegalTermsListener getLegalTermsListener();

    protected abstract void injectDependencies();

    @Override
    public boolean onBackPressed() {
        getLegalTermsListener().onBackOrDecline();
        // Returning true marks the back press as handled, so default back handling does not run.
        return true;
    }

    public final void showDeclineConfirmation(String title, String message) {
        this.legalTermsLayout.showDeclineConfirmation(title, message);
    }

    public final void onAllDocumentsAccepted() {
        if (this.progressListener != null) {
            // Progress is reported as a string resource id passed to onPositionChanged.
            this.progressListener.onPositionChanged(R.string.global_label_in_progress);
        }
    }

    public final void showDocument(String uri, String title) {
        // The web view is hidden before loading, and nothing in this class makes it visible again.
        this.webView.setVisibility(View.INVISIBLE);
        loadUrl(uri);
        this.header.setTitle(title);
    }

    public final void showContent() {
        // Reloads the current page rather than loading a new URI.
        this.webView.reload();
    }
}
