package unnamed;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;

/**
 * Once the navigation map exists, fits the screen's layout to the current search results.
 */
final class MapInitListener implements MapViewLayout.InitListener {
    private final NavFragment navFragment;

    MapInitListener(NavFragment navFragment) {
        this.navFragment = navFragment;
    }

    @Override
    public final void onMapCreated() {
        navFragment.updateMapLayout();
    }
}
