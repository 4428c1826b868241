package unnamed;

/**
 * Parts of the vehicle alerts the service reports: alert groups and recalls.
 */
public class VehicleAlertsResponse {

    /** A section of alert groups, such as the generic or the dealer alerts. */
    public static class AlertGroup extends CommandResponse.InfoBlockSection {
    }

    /** One recall; statusCode is the service's recall status code, such as "ZPSR". */
    public static class RecallEntry extends CommandResponse.InfoBlockItem {
        public String statusCode;
    }
}
