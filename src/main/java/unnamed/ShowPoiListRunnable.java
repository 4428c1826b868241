/*
 * Each run installs a new adapter over the given list. Each row view is built anew through
 * RecentItemBuilder, and convertView is never reused. Pressing a row's send button passes that
 * row's POI to the results list's sendPoi.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.gm.onstar.telenav.pojo.POI;

import java.util.List;

/**
 * Puts the found points of interest in the navigation screen's results list, one row each with
 * its name, or its address when it has no name, and an arrow that opens its details.
 */
final class ShowPoiListRunnable implements Runnable {
    private final NavFragment navFragment;
    private final List<POI> pois;

    ShowPoiListRunnable(NavFragment navFragment, List<POI> pois) {
        this.navFragment = navFragment;
        this.pois = pois;
    }

    @Override
    public final void run() {
        // Resource id 0 is passed because getView is overridden and never inflates a layout from
        // the adapter.
        navFragment.resultsList.setAdapter(new ArrayAdapter<POI>(navFragment.getContext(), 0, pois) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Final so the click listener below can capture the POI of this row.
                final POI poi = getItem(position);
                RecentItemBuilder builder = new RecentItemBuilder(new ContextStringProvider(getContext()));
                builder.icon = R.drawable.pin_annotation;
                builder.title = rowText(poi);
                // Every row except the last gets a divider. With three POIs, rows 0 and 1 show one
                // and row 2 does not.
                builder.showDivider = position < getCount() - 1;
                builder.showArrow = true;
                RecentNavItemView row = builder.build(getContext());
                row.setSendButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navFragment.resultsList.sendPoi(poi);
                    }
                });
                return row;
            }
        });
    }

    /**
     * A place name wins over the formatted address. A POI with neither gets an empty title, never
     * null.
     */
    private static String rowText(POI poi) {
        if (poi.place != null && poi.place.name != null) {
            return poi.place.name;
        }
        if (poi.address != null && poi.address.formatted_address != null) {
            return poi.address.formatted_address;
        }
        return "";
    }
}
