package com.gm.gemini.model;

/**
 * The Smart Driver report of one day: its summary.
 */
public interface SmartDriverDayData {

    PeriodicVehicleDataService getDaySummary();
}
