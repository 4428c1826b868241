package com.gm.plugin.schedule_service.step_maintenance;

import com.gm.gmoc.step_maintenance.model.MenuLookupResponse;

/**
 * The maintenance lookup being worked on: the driving condition chosen, and the mileage, vehicle
 * and schedules of the last answer. It outlives the screen, so a return to it shows the same
 * schedules.
 */
public class MaintenanceScheduleModel {
    public String drivingCondition;
    public String mileage;
    public String vehicleDescription;
    public MenuLookupResponse menuLookupResponse;
}
