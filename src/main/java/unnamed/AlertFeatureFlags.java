package unnamed;

/**
 * Which vehicle alert features are on for the current vehicle: diagnostic alerts, advanced
 * diagnostics, dealer maintenance notifications and proactive alerts.
 */
public final class AlertFeatureFlags {

    /**
     * One alert feature; an entitlement condition fits as condition::isMet.
     */
    public interface Flag {
        boolean isEnabled();
    }

    public final Flag diagnosticAlerts;
    public final Flag advancedDiagnostics;
    public final Flag dealerMaintenance;
    public final Flag proactiveAlerts;

    public AlertFeatureFlags(Flag diagnosticAlerts, Flag advancedDiagnostics, Flag dealerMaintenance, Flag proactiveAlerts) {
        this.diagnosticAlerts = diagnosticAlerts;
        this.advancedDiagnostics = advancedDiagnostics;
        this.dealerMaintenance = dealerMaintenance;
        this.proactiveAlerts = proactiveAlerts;
    }
}
