/*
 * Holds a period screen's shared state: the event bus, the period requester, a mode that starts as
 * WEEK_VIEW, and a listener told of period changes by request code, period type and, optionally, a
 * label.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class DrivingPeriodPresenter
{
    public DrivingPeriodListener listener;

    public final SmartDriverDataRequester periodSelection;

    public final EventBus resourceProvider;

    public String viewMode = "WEEK_VIEW";

    public DrivingPeriodPresenter(EventBus eventBus, SmartDriverDataRequester periodSelection)
    {
        this.resourceProvider = eventBus;
        this.periodSelection = periodSelection;
    }

    public interface DrivingPeriodListener
    {
        void onPeriodChanged(int requestCode, int periodType);

        void onPeriodChangedWithLabel(int requestCode, int periodType, String label);
    }
}
