/*
 * Configures the tab controller for trip details with three fragments, a list, a map and a
 * timeline, each registered under a tag. Each tab title's string id maps to the same tag, and all
 * of them are shown in the trip sub-route container.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

public final class TripDetailsTabs extends BaseTabController {
    @Override
	protected final int getContainerId() {
        return R.id.trip_sub_route_container;
    }

    public TripDetailsTabs(FragmentActivity activity, TabSelectionListener callback) {
        super(activity, callback);
    }

    @Override
    protected final void registerFragments() {
        fragmentClasses.put("tripDetails", TripDetailsFragment.class);
        fragmentClasses.put("mapView", TripMapFragment.class);
        fragmentClasses.put("timeLineView", TripTimelineFragment.class);
    }

    @Override
    protected final void registerTitles() {
        // Each tag repeats a key from registerFragments, which links a title to its fragment
        // class.
        tagsById.put(R.string.smart_driver_driving_activity_list_label, "tripDetails");
        tagsById.put(R.string.smart_driver_driving_activity_map_label, "mapView");
        tagsById.put(R.string.smart_driver_driving_activity_timeline_label, "timeLineView");
    }

    /**
     * No analytics events associated here. Stubbed out to comply with super class.
     */
    @Override
	protected final void registerAnalytics() {

    }

}
