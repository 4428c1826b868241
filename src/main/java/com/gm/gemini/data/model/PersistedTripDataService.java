/*
 * Holds a snapshot of one vehicle's driving summary: a list of trips, a reporting period, a score,
 * counts, distances, fuel economy, speeds and tips. The copying constructor takes each value from
 * a TripVehicleDataService and sets the service code itself. The getters return the stored values
 * unchanged. All figures are kept as strings, so no arithmetic or unit conversion happens here.
 */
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
    /**
     * Stored as the id of the vehicle row this summary belongs to.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    /**
     * Has no getter here. Only the copying constructor writes it, so a row made with the
     * no-argument constructor holds null until it is loaded.
     */
    @Column(name = "serviceCode")
    private String serviceCode;
    @Column(name = "trip_info_list")
    private ArrayList<SmartDriverTripInfo> tripInfoList;
    @Column(name = "start_date")
    private String startDate;
    @Column(name = "end_date")
    private String endDate;
    @Column(name = "over_all_driving_score")
    private String overAllDrivingScore;
    @Column(name = "trip_count")
    private String tripCount;
    @Column(name = "average_trip_duration")
    private String averageTripDuration;
    @Column(name = "hard_brake_count")
    private String hardBrakeCount;
    @Column(name = "hard_acceleration_count")
    private String hardAccelerationCount;
    @Column(name = "late_night_miles_driven")
    private String lateNightMilesDriven;
    @Column(name = "total_miles_driven")
    private String totalMilesDriven;
    @Column(name = "average_fuel_economy")
    private String averageFuelEconomy;
    @Column(name = "average_speed")
    private String averageSpeed;
    @Column(name = "speed_over_threshold")
    private String speedOverThreshold;
    @Column(name = "driving_tips")
    private ArrayList<String> drivingTipsList;

    public PersistedTripDataService() {
    }

    public PersistedTripDataService(TripVehicleDataService tripVehicleDataService, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        // Set from the enum constant, not from the source object, so every row this constructor
        // builds carries the same code whatever the source reports.
        this.serviceCode = ProductsCommand.SMRT_DVR.name();
        // Read once into a local so the null check and the copy use the same list. A null list
        // stays null; otherwise a new ArrayList is stored, so later changes to the source list do
        // not alter this row.
        List<SmartDriverTripInfo> trips = tripVehicleDataService.getTripInfoList();
        this.tripInfoList = trips == null ? null : new ArrayList<>(trips);
        this.startDate = tripVehicleDataService.getStartDate();
        this.endDate = tripVehicleDataService.getEndDate();
        // The score, counts and distances are copied as the source's strings. Null or non-numeric
        // text passes through untouched, since nothing here parses it.
        this.overAllDrivingScore = tripVehicleDataService.getOverAllDrivingScore();
        this.tripCount = tripVehicleDataService.getTripCount();
        this.averageTripDuration = tripVehicleDataService.getAverageTripDuration();
        this.hardBrakeCount = tripVehicleDataService.getHardBrakeCount();
        this.hardAccelerationCount = tripVehicleDataService.getHardAccelerationCount();
        this.lateNightMilesDriven = tripVehicleDataService.getLateNightMilesDriven();
        this.totalMilesDriven = tripVehicleDataService.getTotalMilesDriven();
        this.averageFuelEconomy = tripVehicleDataService.getAverageFuelEconomy();
        this.averageSpeed = tripVehicleDataService.getAverageSpeed();
        this.speedOverThreshold = tripVehicleDataService.getSpeedOverThreshold();
        // Follows the same copy rule as the trips: null stays null, otherwise a fresh list is
        // stored.
        List<String> tips = tripVehicleDataService.getDrivingTipsList();
        this.drivingTipsList = tips == null ? null : new ArrayList<>(tips);
    }

    @Override
    public List<SmartDriverTripInfo> getTripInfoList() {
        // Returns the stored list itself, so a caller that changes it changes this row's in-memory
        // value.
        return this.tripInfoList;
    }

    @Override
    public String getStartDate() {
        return this.startDate;
    }

    @Override
    public String getEndDate() {
        return this.endDate;
    }

    @Override
    public String getOverAllDrivingScore() {
        return this.overAllDrivingScore;
    }

    @Override
    public String getTripCount() {
        return this.tripCount;
    }

    @Override
    public String getAverageTripDuration() {
        return this.averageTripDuration;
    }

    @Override
    public String getHardBrakeCount() {
        return this.hardBrakeCount;
    }

    @Override
    public String getHardAccelerationCount() {
        return this.hardAccelerationCount;
    }

    @Override
    public String getLateNightMilesDriven() {
        return this.lateNightMilesDriven;
    }

    @Override
    public String getTotalMilesDriven() {
        return this.totalMilesDriven;
    }

    @Override
    public String getAverageFuelEconomy() {
        return this.averageFuelEconomy;
    }

    @Override
    public String getAverageSpeed() {
        return this.averageSpeed;
    }

    @Override
    public String getSpeedOverThreshold() {
        return this.speedOverThreshold;
    }

    @Override
    public List<String> getDrivingTipsList() {
        // Returns the stored list itself rather than a copy.
        return this.drivingTipsList;
    }
}
