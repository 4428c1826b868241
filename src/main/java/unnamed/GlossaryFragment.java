/*
 * Shows the glossary screen: a list whose first row is an overview block, followed by the entries
 * from the injected TraileringGlossaryUtil.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gm.plugin.trailering.util.TraileringGlossaryUtil;

import javax.inject.Inject;

public class GlossaryFragment extends Fragment {
    @Inject
    public TraileringGlossaryUtil glossaryUtil;
    private GlossaryAdapter adapter;

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        ListView listView;
        View view = inflater.inflate(R.layout.fragment_glossary_of_terms, container, false);
        // Injection has to come before the next line, which reads glossaryUtil.
        TraileringDashboardPlugin.getInstance().inject(this);
        this.adapter = new GlossaryAdapter(this.getContext(), this.glossaryUtil.getGlossaryEntries());
        listView = (ListView) view.findViewById(R.id.glossary_of_terms_list);
        // The header is inflated against listView only to get layout params, not attached to it.
        // ListView places it above the adapter's rows.
        listView.addHeaderView(inflater.inflate(R.layout.glossary_of_terms_overview_info_block, listView, false));
        listView.setAdapter(this.adapter);
        Analytics.trackScreen(R.string.analytics_trailering_glossary_terms);
        return view;
    }

}
