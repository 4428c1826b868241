package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.ProductsCommand;
import com.gm.gemini.model.SmartDriverTripInfo;
import com.gm.gemini.model.TripVehicleDataService;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored Smart Driver trip data of a vehicle. It belongs to the Smart Driver service, so its
 * service code is the name of {@link ProductsCommand#SMRT_DVR}; the trips are stored as JSON.
 */
@Table(name = "trip_data_service")
public class PersistedTripDataService extends ModelBase implements TripVehicleDataService {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "serviceCode")
    private String serviceCode;
    @Column(name = "trip_info_list")
    private ArrayList<SmartDriverTripInfo> tripInfoList;

    public PersistedTripDataService() {
    }

    public PersistedTripDataService(TripVehicleDataService tripVehicleDataService, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.serviceCode = ProductsCommand.SMRT_DVR.name();
        List<SmartDriverTripInfo> trips = tripVehicleDataService.getTripInfoList();
        this.tripInfoList = trips == null ? null : new ArrayList<>(trips);
    }

    @Override
    public List<SmartDriverTripInfo> getTripInfoList() {
        return this.tripInfoList;
    }
}
