package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The content the service scheduling card shows in the dashboard's card list: the service
 * recommendations, as the service appointments screen lists them.
 */
public class ScheduleView extends LinearLayout {
    InfoBlockManager appointments;

    /**
     * Needs the card's onCreated to have run, so that the component exists.
     */
    public ScheduleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ScheduleServiceCard.getComponent().injectScheduleView(this);
        TextView recommendations = new TextView(context);
        recommendations.setText(ServiceAppointmentsPresenter.describeInfoBlocks(appointments));
        addView(recommendations);
    }
}
