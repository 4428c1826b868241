package com.gm.gemini.model;

import java.util.List;

/**
 * The Smart Driver figures of one period (a trip, a week or a month), as the service reports
 * them: numbers are kept as the service's text.
 */
public interface PeriodicVehicleDataService {

    String getStartDate();

    String getEndDate();

    String getOverAllDrivingScore();

    String getTripCount();

    String getAverageTripDuration();

    String getHardBrakeCount();

    String getHardAccelerationCount();

    String getLateNightMilesDriven();

    String getTotalMilesDriven();

    String getAverageFuelEconomy();

    String getAverageSpeed();

    String getSpeedOverThreshold();

    List<String> getDrivingTipsList();
}
