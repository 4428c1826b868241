/*
 * Fragment listing all legal documents across the configured regions and countries. After the view
 * exists, it injects its presenter, links the presenter to itself, and then starts the load. The
 * load handler calls showDocuments with the list and with the presenter as the click listener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gm.gemini.cms_sdk.model.LegalDocument;

import java.util.List;

public class LegalTermsListFragment extends Fragment implements LegalTermsListPresenter.LegalTermsListView {
    private ListAdapter adapter;
    private ListView listView;
    public LegalTermsListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.all_legal_terms_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so that showDocuments can set the adapter later; the load only begins in
        // onActivityCreated, which runs after this.
        this.listView = (ListView) view.findViewById(R.id.list_legal_docs_in_brand);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the presenter field, so it must run before that field is read below.
        AppInfoPlugin.getInjector().injectLinkFeatures(this);
        // The load handler reaches the view through the presenter, so this link must be in place
        // before subscribing.
        this.presenter.view = this;
        LegalTermsListPresenter legalTermsListPresenter = this.presenter;
        LegalTermsRepository legalTermsRepository = legalTermsListPresenter.repository;
        // Fetches metadata, expands it per region and country, and delivers one list to the
        // presenter. A failed load shows the network error while the screen is still attached.
        legalTermsRepository.legalRepository.getLegalMetadataForCountry().flatMap(new LegalDocumentLoader(legalTermsRepository)).subscribe(new LegalTermsLoadHandler(legalTermsListPresenter), error -> {
            if (isAdded()) {
                DialogBuilder.showNetworkErrorDialog(getContext(), null);
            }
        });
    }

    @Override
    public final void showDocuments(List<LegalDocument> legalDocuments, LegalDocumentAdapter.DocumentClickListener documentClickListener) {
        // Each time documents are shown, a new adapter replaces any earlier one.
        this.adapter = new LegalDocumentAdapter(getContext(), R.layout.all_legal_terms_list_item, legalDocuments, documentClickListener);
        this.listView.setAdapter(this.adapter);
    }
}
