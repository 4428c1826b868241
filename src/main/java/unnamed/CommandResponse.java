package unnamed;

import java.util.List;

/**
 * Response with the vehicle's recalls and alerts, shown in the alert tray and the info blocks,
 * and with the diagnostics a vehicle command returned.
 */
public class CommandResponse {
    public List<VehicleAlertsResponse.RecallEntry> recalls;
    public VehicleAlertsResponse.AlertGroup genericAlerts;
    public VehicleAlertsResponse.AlertGroup dealerAlerts;

    public enum CommandStatus {
    }

    public static class InfoBlockSection {
        public List<InfoBlockGroup> groups;
    }

    public static class InfoBlockGroup {
        public List<InfoBlockDetail> details;
    }

    public static class InfoBlockDetail {
        public String category;
        public String message;
        public String trackingKey;
    }

    public static class InfoBlockItem {
        public String message;
        public String trackingKey;
    }

    public static class DiagnosticGroup {
        public String name;
        public List<DiagnosticItem> diagnosticElement;
    }

    public static class DiagnosticItem {
        public String name;
        public String value;
        public String message;
        public String unit;
        public Long completionTime;
    }
}
