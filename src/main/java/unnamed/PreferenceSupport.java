package unnamed;

/**
 * The service entitlements of the current vehicle: the entitlement conditions of the account's
 * services, kept together for the settings, alert and routing screens.
 */
public final class PreferenceSupport {

    /**
     * One alert feature; an entitlement condition fits as condition::isMet.
     */
    public interface Flag {
        boolean isEnabled();
    }

    /**
     * One kind of preferences that may be available.
     */
    public interface Availability {
        boolean isAvailable();
    }

    public final CommandEntitlementCondition wifiServiceEntitlement;
    public final CommandEntitlementCondition theftServiceEntitlement;
    public final CommandEntitlementCondition diagnosticReportsServiceEntitlement;
    public final CommandEntitlementCondition diagnosticAlertServiceEntitlement;
    public final CommandEntitlementCondition proactiveAlertServiceEntitlement;
    public final CommandEntitlementCondition dealerMaintenanceServiceEntitlement;
    public final NoBlockingFeatureCondition noBlockingFeatureCondition;
    public final RegionResolver regionEntitlement;
    public final SmrtDvrEntitledCondition smrtDvrEntitledCondition;
    public final SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition;

    public final Flag diagnosticAlerts;
    public final Flag advancedDiagnostics;
    public final Flag dealerMaintenance;
    public final Flag proactiveAlerts;

    /** Theft notifications, set per vehicle. */
    public final Availability vehicleSupport;
    /** Wi-Fi data notifications, set for the account's data plan. */
    public final Availability accountSupport;

    public PreferenceSupport(CommandEntitlementCondition wifiServiceEntitlement, CommandEntitlementCondition theftServiceEntitlement,
            CommandEntitlementCondition diagnosticReportsServiceEntitlement, CommandEntitlementCondition diagnosticAlertServiceEntitlement,
            CommandEntitlementCondition proactiveAlertServiceEntitlement, CommandEntitlementCondition dealerMaintenanceServiceEntitlement,
            NoBlockingFeatureCondition noBlockingFeatureCondition, RegionResolver regionEntitlement,
            SmrtDvrEntitledCondition smrtDvrEntitledCondition, SmrtDvrUbiEntitledCondition smrtDvrUbiEntitledCondition) {
        this.wifiServiceEntitlement = wifiServiceEntitlement;
        this.theftServiceEntitlement = theftServiceEntitlement;
        this.diagnosticReportsServiceEntitlement = diagnosticReportsServiceEntitlement;
        this.diagnosticAlertServiceEntitlement = diagnosticAlertServiceEntitlement;
        this.proactiveAlertServiceEntitlement = proactiveAlertServiceEntitlement;
        this.dealerMaintenanceServiceEntitlement = dealerMaintenanceServiceEntitlement;
        this.noBlockingFeatureCondition = noBlockingFeatureCondition;
        this.regionEntitlement = regionEntitlement;
        this.smrtDvrEntitledCondition = smrtDvrEntitledCondition;
        this.smrtDvrUbiEntitledCondition = smrtDvrUbiEntitledCondition;
        this.diagnosticAlerts = diagnosticAlertServiceEntitlement::isMet;
        this.advancedDiagnostics = diagnosticReportsServiceEntitlement::isMet;
        this.dealerMaintenance = dealerMaintenanceServiceEntitlement::isMet;
        this.proactiveAlerts = proactiveAlertServiceEntitlement::isMet;
        this.vehicleSupport = theftServiceEntitlement::isMet;
        this.accountSupport = wifiServiceEntitlement::isMet;
    }

    /**
     * Whether any communication preference screen applies: theft, Wi-Fi data, EV (IDE)
     * notifications or advanced diagnostics.
     */
    public final boolean isEnabled() {
        return this.vehicleSupport.isAvailable() || this.accountSupport.isAvailable() || isAvailable();
    }

    /**
     * EV (IDE) notifications or advanced diagnostics.
     */
    public final boolean isAvailable() {
        return this.noBlockingFeatureCondition.isMet() || this.advancedDiagnostics.isEnabled();
    }
}
