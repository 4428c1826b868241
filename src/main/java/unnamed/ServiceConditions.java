package unnamed;

/**
 * The entitlement conditions of the account's services, kept together for the settings and
 * routing screens.
 */
public final class ServiceConditions {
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

    public ServiceConditions(CommandEntitlementCondition wifiServiceEntitlement, CommandEntitlementCondition theftServiceEntitlement,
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
    }
}
