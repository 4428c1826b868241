/*
 * Group collapse listener that notifies the region and country picker list view whenever any
 * region collapses, whatever its group position.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.gm.gemini.plugin_common_resources.ui.view.RegionCountryPickerListView;

public final class RegionListCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    private final RegionCountryPickerListView listView;

    public RegionListCollapseListener(RegionCountryPickerListView regionCountryPickerListView) {
        this.listView = regionCountryPickerListView;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        this.listView.onRegionCollapsed();
    }
}
