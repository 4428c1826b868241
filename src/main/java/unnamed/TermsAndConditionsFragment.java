/*
 * Fragment showing the legal documents for the vehicle's country as buttons. On activity creation
 * it loads legal metadata mapped to that country's documents and subscribes. On success it
 * rebuilds the buttons or reports unaccepted terms. On failure it posts a region load failure and
 * goes back, and on completion it asks the host to reset. Each button's tag holds its document, so
 * a click finds the button by label and navigates to that document's URL. onStop drops the
 * subscription.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.cms_sdk.model.LegalDocument;
import com.gm.gemini.core_plugins.appinfo.legal.TermsAndConditionsInfoBlock;
import rx.Observable;
import rx.internal.util.ActionSubscriber;
import rx.Subscription;

public class TermsAndConditionsFragment extends Fragment implements TermsAndConditionsPresenter.TermsAndConditionsView, InfoBlockButtonTextListener {
    private TermsAndConditionsInfoBlock infoBlock;
    public TermsAndConditionsPresenter presenter;
    private ScrollCallbacks host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.terms_and_conditions_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.infoBlock = (TermsAndConditionsInfoBlock) view.findViewById(R.id.infoBlock);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the presenter field, so it must run before that field is read.
        AppInfoPlugin.getInjector().injectVehicleFeatures(this);
        TermsAndConditionsPresenter presenter = this.presenter;
        presenter.view = this;
        LegalRepository legalRepository = presenter.legalService;
        String country = legalRepository.vehicle.getCountryCode();
        // A missing country code becomes an empty string before the document lookup.
        if (country == null) {
            country = "";
        }
        Observable legalDocuments = legalRepository.getLegalMetadataForCountry().map(new LegalDocumentsFunc(country));
        TermsLoadSubscriber termsLoadSubscriber = new TermsLoadSubscriber(presenter);
        CountryLoadSubscriber errorSubscriber = new CountryLoadSubscriber() {
            @Override
            protected final void onFailure(String message) {
                presenter.eventBus.post(new RegionLoadFailedEvent(message));
                presenter.analytics.goBack();
            }
        };
        // The subscription is kept on the presenter so that onStop can cancel it.
        presenter.subscription = legalDocuments.subscribe(new ActionSubscriber(termsLoadSubscriber, errorSubscriber, new TermsRetryAction(presenter)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements the scroll callbacks; otherwise retry requests
        // have nowhere to go.
        if (context instanceof ScrollCallbacks) {
            this.host = (ScrollCallbacks) context;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TermsAndConditionsPresenter presenter = this.presenter;
        if (presenter.subscription != null) {
            Subscription subscription = presenter.subscription;
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public final void addDocumentButton(LegalDocument document, String label) {
        // Each call appends one button labelled with the given text, using the list button layout.
        this.infoBlock.buttonContainer.addTextButtonsWithLayout(R.layout.info_block_list_button, this, new String[]{label});
        // The new button is looked up by its label to attach its accessibility text and its
        // document.
        View button = this.infoBlock.findButton(label);
        if (button != null) {
            button.setContentDescription(label + getResources().getString(R.string.accessibility_label_button));
            // The tag carries the document to the click handler.
            button.setTag(document);
        }
    }

    @Override
    public final void clearDocuments() {
        this.infoBlock.buttonContainer.clearButtons();
    }

    @Override
    public void infoBlockButtonClicked(String buttonLabel) {
        // Reads the document back from the tag set in addDocumentButton.
        View button = this.infoBlock.findButton(buttonLabel);
        if (button != null) {
            this.presenter.analytics.navigate(LegalPlugin.buildDocumentUrl((LegalDocument) button.getTag()));
        }
    }

    @Override
    public final void onRetryRequested() {
        // Reached when the load completes; with no host, nothing happens.
        if (this.host != null) {
            this.host.onReset();
        }
    }
}
