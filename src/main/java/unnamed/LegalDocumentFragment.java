/*
 * Shows a single legal document in the inherited web view, with an email button added below it.
 * onViewCreated styles the web view and inflates the button. onActivityCreated injects the
 * presenter, attaches the button, links presenter and view, and subscribes to the metadata load.
 * Its callbacks pick the document named by this fragment's arguments and load it. The load is
 * cancelled in onStop and restarted in onStart only if it was still running when stopped.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gm.gemini.plugin_common_resources.ui.view.UriLoadWebView;

/**
 * Displays the details of a legal document
 */
public class LegalDocumentFragment extends UriLoadWebFragment implements LegalDocumentPresenter.LegalDocumentView {

    public LegalDocumentPresenter presenter;
    private View emailButtonLayout;
    private boolean loadCancelled;

    public LegalDocumentFragment() {
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header.setNavImage(R.drawable.header_back_button);

        UriLoadWebView webView = this.webView;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        int dimen = (int) getResources().getDimension(R.dimen.info_block_margin);
        // Margins on the left, top and right only; the bottom edge gets no margin.
        params.setMargins(dimen, dimen, dimen, 0);
        webView.setLayoutParams(params);
        webView.setBackground(getResources().getDrawable(R.drawable.info_block_background));

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);

        LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        // Inflated without a parent here, and only added to mainLayout in onActivityCreated, after
        // the inherited layout exists.
        View emailButtonLayoutTmp = layoutInflater.inflate(R.layout.email_button_layout, null, false);
        this.emailButtonLayout = emailButtonLayoutTmp;
        Button emailButton = (Button) emailButtonLayoutTmp.findViewById(R.id.email_button);
        emailButton.setOnClickListener(new EmailButtonClickListener(this));
        
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Initialize the dependencies
        injectDependencies();

        mainLayout.addView(emailButtonLayout);
        webView.setHttpErrorHandler(presenter);

        // Attach the presenter to the view and start loading
        this.presenter.view = this;
        loadCancelled = false;
        // DocumentLoadCallback reads presenter.view, so the view has to be set before this
        // subscription starts.
        this.presenter.loadSubscription = this.presenter.legalService.getLegalMetadataForCountry()
                .subscribe(new DocumentLoadCallback(this.presenter), new DocumentLoadErrorHandler(this.presenter));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts a load that was cancelled when the view was stopped.
        if (loadCancelled) {
            loadCancelled = false;
            this.presenter.loadSubscription = this.presenter.legalService.getLegalMetadataForCountry()
                    .subscribe(new DocumentLoadCallback(this.presenter), new DocumentLoadErrorHandler(this.presenter));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a load still in progress is cancelled and flagged, so a load that already finished
        // is not repeated on the next start.
        if (presenter.loadSubscription != null && !presenter.loadSubscription.isUnsubscribed()) {
            presenter.loadSubscription.unsubscribe();
            loadCancelled = true;
        }
    }

    protected final void injectDependencies() {
        LegalPlugin.getComponent().injectLegalDocument(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the loaded document under "LegalDocument"; the field is still null if the
        // metadata has not arrived yet.
        outState.putParcelable("LegalDocument", presenter.document);
    }

    @Override
    public final DocumentArguments getDocumentArguments() {
        // The argument keys Document, Country and Lang are the same names
        // LegalPlugin.buildDocumentUrl writes into the route's query.
        Bundle args = getArguments();

        DocumentArguments result = new DocumentArguments();
        result.documentType = args.getString("Document");
        result.country = args.getString("Country");
        result.language = args.getString("Lang");
        return result;
    }

    @Override
    public final void showTitle(final String title) {
    	header.setTitle(title);
    }
    
    @Override
    public final void showDocument(final String url) {
    	loadUrl(url);
    }

}
