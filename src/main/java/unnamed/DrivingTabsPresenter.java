/*
 * Supplies the driving screen's tabs to its PageSelector base: four tabs keyed by string resource
 * ids in trip, day, week and month order, starting on the trip tab. setListener must be used so
 * that the view is stored both in the base and here.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DrivingTabsPresenter extends PageSelector
{
    public static final List<Integer> tabTitles;

    private static final int tripTitleRes = R.string.smart_driver_driving_activity_trip_title;

    public final SmartDriverDataHelper dataProvider;

    public DrivingTabsView view;

    public DrivingTabsPresenter(SmartDriverDataHelper dataProvider)
    {
        this.dataProvider = dataProvider;
    }

    public final void setListener(final DrivingTabsView listener)
    {
        super.setListener(listener);
        this.view = listener;
    }

    @Override
    public final List<Integer> getPositions()
    {
        return tabTitles;
    }

    @Override
    public final int getInitialTabId()
    {
        return tripTitleRes;
    }

    static
    {
        // Arrays.asList gives a fixed-size list, so callers of getPositions cannot add or remove
        // tabs.
        tabTitles =
            Arrays.asList(
                tripTitleRes,
                R.string.smart_driver_driving_activity_day_title,
                R.string.smart_driver_driving_activity_week_title,
                R.string.smart_driver_driving_activity_month_title);
    }

    public interface DrivingTabsView extends PageSelectorListener
    {
        void onSelected(Integer tabTitleRes);

        void onDeselected(Integer tabTitleRes);
    }
}
