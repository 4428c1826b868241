package com.gm.gmoc.step_maintenance.model;

/**
 * The maintenance menu of a vehicle: the schedule due now and the ones before and after it. Any
 * of them may be absent.
 */
public class MenuLookupResponse {

    private MaintenanceSchedule priorMaintenanceSchedule;
    private MaintenanceSchedule currentMaintenanceSchedule;
    private MaintenanceSchedule futureMaintenanceSchedule;

    public MaintenanceSchedule getPriorMaintenanceSchedule() {
        return this.priorMaintenanceSchedule;
    }

    public MaintenanceSchedule getCurrentMaintenanceSchedule() {
        return this.currentMaintenanceSchedule;
    }

    public MaintenanceSchedule getFutureMaintenanceSchedule() {
        return this.futureMaintenanceSchedule;
    }
}
