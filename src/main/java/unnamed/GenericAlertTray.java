/*
 * Uses the base info-block list behaviour unchanged for a general alert group.
 */
package unnamed;

public final class GenericAlertTray extends AbstractInfoBlockList
{

    GenericAlertTray(VehicleAlertsResponse.AlertGroup alertgroup, InfoBlockSeenTracker infoblockseentracker, AppSettings appsettings)
    {
        super(alertgroup, infoblockseentracker, appsettings);
    }
}
