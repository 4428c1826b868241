/*
 * Shows recall alerts and info blocks, gating each by how often its message has been seen. Alert
 * tray items stop after three views, and info blocks stop after the first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecallAlertTray extends AbstractInfoBlockList
{

    public List<RecallAlertItem> alerts;

    RecallAlertTray(List<VehicleAlertsResponse.RecallEntry> recalls, InfoBlockSeenTracker infoblockseentracker, AppSettings appsettings)
    {
        super((List<CommandResponse.InfoBlockItem>) (List<?>) recalls, infoblockseentracker, appsettings);
        // Filled alongside the base list with one RecallAlertItem per entry; a null list leaves it
        // empty.
        alerts = new ArrayList<>();
        if(recalls != null)
        {
            for(VehicleAlertsResponse.RecallEntry recall : recalls)
                alerts.add(new RecallAlertItem(recall));
        }

    }

    @Override
    protected final boolean isAlertVisible(AlertItem alertitem)
    {
        // The preference chooses the window passed to isAlertDue: 180000 when it is set, 432000000
        // otherwise.
        if(settings.preferences.getBoolean("recallAlertLastSeen", false))
            return isAlertDue(180000L, alertitem);
        else
            return isAlertDue(432000000L, alertitem);
    }

    @Override
    protected final boolean isAlertDue(long l, AlertItem alertitem)
    {
        // Seen counts are keyed by "AlertTray" plus the message; for example, a count of 3 hides
        // the alert whatever the base check says.
        return seenTracker.getTimesSeen((new StringBuilder()).append("AlertTray").append(alertitem.getMessage()).toString()) < 3L && super.isAlertDue(l, alertitem);
    }

    @Override
    protected final boolean isInfoBlockVisible(AlertItem alertitem)
    {
        // The fragment records info-block IDs under the same "InfoBlock" label.
        return seenTracker.getTimesSeen((new StringBuilder()).append("InfoBlock").append(alertitem.getMessage()).toString()) == 0L;
    }
}
