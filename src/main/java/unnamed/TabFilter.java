/*
 * Predicate over tab string ids that reads the presenter's map and date flags on each call, so it
 * follows later restoreState calls.
 */
package unnamed;

import com.google.common.base.Predicate;

final class TabFilter implements Predicate {
    private final DrivingActivityTabsPresenter presenter;

    TabFilter(DrivingActivityTabsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean z = false;


        // Map mode with no parsable date hides every tab; list mode with unparsable dates shows
        // the list and the map but not the timeline.
        if ((presenter.mapMode && presenter.datesUnparsable) || obj == null) {
            return false;
        }
        if (obj.equals(R.string.smart_driver_driving_activity_list_label)) {
            if (!presenter.mapMode) {
                z = true;
            }
            return z;
        } else if (obj.equals(R.string.smart_driver_driving_activity_timeline_label)) {
            return !presenter.datesUnparsable;
        } else {
            if (obj.equals(R.string.smart_driver_driving_activity_map_label)) {
                return true;
            }
            return false;
        }
    }
}
