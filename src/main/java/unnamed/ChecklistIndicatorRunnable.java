/*
 * Places the group indicator of a checklist list view near its right edge, using the list's width
 * at run time. It must therefore run after layout; before that getWidth returns 0.
 */
package unnamed;

import com.gm.plugin.trailering.ui.view.ChecklistExpandableListView;

public final class ChecklistIndicatorRunnable implements Runnable {
    private final ChecklistExpandableListView listView;
    private final float indicatorWidth;

    public ChecklistIndicatorRunnable(ChecklistExpandableListView listView, float indicatorWidth) {
        this.listView = listView;
        this.indicatorWidth = indicatorWidth;
    }

    //region Runnable implementation

    @Override
    public final void run() {
        ChecklistExpandableListView listView = this.listView;
        float indicatorWidth = this.indicatorWidth;
        int listViewWidth = listView.getWidth();
        // The cast binds before the multiply: a width of 1000 with indicatorWidth 20.7 gives start
        // 1000 - 20*5 = 900 and end 1000 - 20 = 980.
        listView.setIndicatorBoundsRelative(listViewWidth - (int) indicatorWidth * 5,
                                            listView.getWidth() - (int) indicatorWidth);
        listView.invalidate();
    }

    //endregion
}
