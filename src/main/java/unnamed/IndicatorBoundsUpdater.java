/*
 * Runnable that places the expand indicator of a picker list view near its right edge, using the
 * view's width at the moment it runs.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.RegionCountryPickerListView;

public final class IndicatorBoundsUpdater implements Runnable {
    private final RegionCountryPickerListView listView;
    private final float indicatorSize;

    public IndicatorBoundsUpdater(RegionCountryPickerListView regionCountryPickerListView, float size) {
        this.listView = regionCountryPickerListView;
        this.indicatorSize = size;
    }

    @Override
    public final void run() {
        RegionCountryPickerListView regionCountryPickerListView = this.listView;
        float size = this.indicatorSize;
        int width = regionCountryPickerListView.getWidth();
        // Size is truncated to whole pixels: width 500 and size 10.7 give bounds 450 to 490, four
        // sizes wide and one size in from the edge.
        int sizePx = (int) size;
        regionCountryPickerListView.setIndicatorBoundsRelative(width - sizePx * 5, regionCountryPickerListView.getWidth() - sizePx);
    }
}
