/*
 * Tap handler for search results. It hides the results list and shows only the tapped POI on the
 * map, unlike the send listener in NavFragment, which opens the POI detail screen.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.POI;
import com.gm.plugin.nav.ui.fullscreen.ResultsListView;

import java.util.Collections;

final class SearchPoiClickListener implements ResultsListView.OnPoiClickListener
{
    @Override
    public final void onPoiClicked(POI poi) {

        NavFragment navFragment1 = navFragment;
        navFragment1.hideResultsList();

        navFragment1.mapView.showPois(Collections.singletonList(poi));
    }

    private final NavFragment navFragment;

    SearchPoiClickListener(NavFragment navFragment)
    {
        this.navFragment = navFragment;
    }
}
