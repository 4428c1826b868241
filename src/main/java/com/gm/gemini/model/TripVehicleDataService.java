package com.gm.gemini.model;

import java.util.List;

/**
 * The trip data of the Smart Driver service.
 */
public interface TripVehicleDataService extends PeriodicVehicleDataService {

    List<SmartDriverTripInfo> getTripInfoList();
}
