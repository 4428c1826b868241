/*
 * Decides which driving activity tabs exist and which one opens first, using state restored from a
 * saved Bundle. restoreState reads the trip list and the map flag, works out whether any trip date
 * parses, and then tells the listener to reset its selection, so the TabFilter built by
 * createFilter sees the new flags.
 */
package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.SmartDriverTripInfo;
import com.gm.plugin.smart_driver.views.TripDetails;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import com.google.common.base.Predicate;

public final class DrivingActivityTabsPresenter extends PageSelector {
    /**
     * Candidate tabs in display order; the createFilter predicate decides which of them are shown.
     */
    private static final List<Integer> SUPPORTED_TABS =
            Arrays.asList(R.string.smart_driver_driving_activity_list_label, R.string.smart_driver_driving_activity_map_label, R.string.smart_driver_driving_activity_timeline_label);
    private final SmartDriverDataHelper dateHelper;
    boolean mapMode;
    boolean datesUnparsable;
    private List<SmartDriverTripInfo> trips;

    public DrivingActivityTabsPresenter(SmartDriverDataHelper dateHelper) {
        this.dateHelper = dateHelper;
    }

    @Override
    public final int getInitialTabId() {
        // The map opens first only in map mode; otherwise the list does.
        return mapMode ? R.string.smart_driver_driving_activity_map_label : R.string.smart_driver_driving_activity_list_label;
    }

    @Override
    public final List<Integer> getPositions() {
        return SUPPORTED_TABS;
    }

    public final void restoreState(Bundle bundle) {
        // Without a bundle or a TRIP_DETAILS entry, the previous state stays and the listener is
        // not notified.
        if (bundle == null || !bundle.containsKey("TRIP_DETAILS")) {
            return;
        }
        TripDetails tripDetails = bundle.getParcelable("TRIP_DETAILS");
        if (tripDetails != null) {
            trips = tripDetails.trips;
        } else {
            trips = null;
        }
        // A missing TRIP_VIEW entry means list mode.
        mapMode = bundle.containsKey("TRIP_VIEW") && bundle.getBoolean("TRIP_VIEW");
        // Null or empty trips count as unparsable.
        datesUnparsable = !hasParsableDate();
        listener.onSelectionReset();
    }

    @Override
    public final Predicate<Integer> createFilter() {
        return new TabFilter(this);
    }

    private boolean hasParsableDate() {
        // true as soon as one trip date can be parsed
        if (trips != null) {
            for (SmartDriverTripInfo trip : trips) {

                // A failed parse is caught and the loop moves on; for example, dates [bad, good]
                // give true on the second trip.
                try {
                    SmartDriverDataHelper.toLocalDate(Calendar.getInstance(), trip.getActionDate());
                    return true;
                } catch (Exception e) {
                    getClass().getSimpleName();
                    new StringBuilder("Exception parsing date: ").append(trip.getActionDate()).append("\n")
                            .append(e.getMessage());
                }
            }
        }

        return false;
    }
}
