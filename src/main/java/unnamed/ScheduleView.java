package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The content the service scheduling card shows in the dashboard's card list.
 */
public class ScheduleView extends LinearLayout {

    /**
     * Needs the card's onCreated to have run, so that the component exists.
     */
    public ScheduleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ScheduleServiceCard.getComponent().injectScheduleView(this);
    }
}
