/*
 * Shows the sections of one manual category passed in the arguments and, when a page is chosen,
 * navigates to the content route with that page's path and the section title. The fragment acts as
 * the list's click delegate, and the injected presenter turns pages into paths.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.owner_manual.model.ManualPage;
import com.gm.plugin.owner_manual.model.OwnerManualCategory;
import com.gm.plugin.owner_manual.ui.fullscreen.OwnerManualSectionListView;

public class OwnerManualSectionFragment extends Fragment
    implements ManualPageListener
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getActivity();
        super.onActivityCreated(savedInstanceState);
        // Injection fills presenter here, before any page selection can reach
        // onManualPageSelected.
        OwnerManualPlugin.getComponent().injectSection(this);
        return inflater.inflate(R.layout.owner_manual_section, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The category must be in the arguments under owner-manual-category; its sections fill the
        // list.
        OwnerManualCategory category = (OwnerManualCategory)getArguments().getSerializable("owner-manual-category");
        OwnerManualSectionListView sectionListView = (OwnerManualSectionListView)view.findViewById(R.id.sectionList);
        sectionListView.setCategoryClickDelegate(this);
        sectionListView.setSections(category.getSections());
    }

    @Override
    public final void onManualPageSelected(String sectionTitle, ManualPage manualPage)
    {
        String pagePath = presenter.pageUrl(manualPage);
        // The host activity must be a MainActivityHost for this cast to succeed.
        Navigator navigator = ((MainActivityHost)getActivity()).getNavigator();
        Bundle extras = new Bundle();
        // This key matches the one OwnerManualPageFragment reads, and its onResume loads this
        // path.
        extras.putString("owner-manual-html-path", pagePath);
        extras.putString("owner-manual-html-title", sectionTitle);
        NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute("ownermanual/showContent");
        builder.extras = extras;
        navigator.navigate(builder.build());
    }

    public ManualUrlProvider presenter;
}
