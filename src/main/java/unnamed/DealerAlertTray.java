/*
 * Restricts the base info-block list to alerts whose message equals the fixed code in
 * isDealerAlert, both when collecting IDs and when checking whether an alert is due.
 */
package unnamed;

import java.util.List;

public final class DealerAlertTray extends AbstractInfoBlockList
{

    DealerAlertTray(VehicleAlertsResponse.AlertGroup alertgroup, InfoBlockSeenTracker infoblockseentracker, AppSettings appsettings)
    {
        super(alertgroup, infoblockseentracker, appsettings);
    }

    @Override
    protected final void addAlertId(List<String> list, AlertItem alertitem)
    {
        if(isDealerAlert(alertitem))
            super.addAlertId(list, alertitem);
    }

    @Override
    protected final boolean isAlertDue(long l, AlertItem alertitem)
    {
        // The message check runs first, so the base timing check runs only for matching alerts.
        return isDealerAlert(alertitem) && super.isAlertDue(l, alertitem);
    }

    private static boolean isDealerAlert(AlertItem alertitem)
    {
        return alertitem.getMessage().equals("0800351");
    }
}
