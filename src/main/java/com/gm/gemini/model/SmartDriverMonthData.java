package com.gm.gemini.model;

/**
 * The Smart Driver report of one month: its summary and how the driving compares with others.
 */
public interface SmartDriverMonthData {

    PeriodicVehicleDataService getMonthSummary();

    DrivingBehaviorScoreComparison getScoreComparison();
}
