/*
 * Stores one vehicle data service status as an ActiveAndroid row and serves it back through the
 * VehicleDataServiceStatus interface. A row is filled in one of three ways: the (vin, serviceCode)
 * constructor sets only the key, the copy constructor takes every value from another status and
 * links the vehicle, and copyFields reads a network response through its Gson JSON tree. After
 * that, only opt-in status and task status can change, through their setters.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.VehicleDataServiceStatus;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import unnamed.VehicleDataServices;

/**
 * The stored status of one data service of a vehicle, keyed by the protected VIN and the service
 * code. Opt-in and task status are kept as text.
 */
@Table(name = "vehicle_data_service_status")
public class PersistedVehicleDataServiceStatus extends ModelBase implements VehicleDataServiceStatus {
    /**
     * Link to the owning vehicle row. Only the copy constructor sets it; the (vin, serviceCode)
     * constructor and copyFields leave it as it was.
     */
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "vin")
    private String vin;
    @Column(name = "serviceCode")
    private String serviceCode;
    @Column(name = "optInStatus")
    private String optInStatus;
    @Column(name = "optInDate")
    private String optInDate;
    @Column(name = "nextAssessmentDate")
    private String nextAssessmentDate;
    @Column(name = "taskSetDate")
    private String taskSetDate;
    @Column(name = "taskStatus")
    private String taskStatus;

    /**
     * ActiveAndroid needs a no-argument constructor to build objects for rows read from the table.
     */
    public PersistedVehicleDataServiceStatus() {
    }

    /**
     * Sets only the two key columns; every other column and the vehicle link stay null until they
     * are set or copied.
     */
    public PersistedVehicleDataServiceStatus(String vin, String serviceCode) {
        this.vin = vin;
        this.serviceCode = serviceCode;
    }

    /**
     * status must not be null; its seven values are copied as they are.
     */
    public PersistedVehicleDataServiceStatus(VehicleDataServiceStatus status, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        this.vin = status.getVin();
        this.serviceCode = status.getServiceCode();
        this.optInStatus = status.getOptInStatus();
        this.optInDate = status.getOptInDate();
        this.nextAssessmentDate = status.getNextAssessmentDate();
        this.taskSetDate = status.getTaskSetDate();
        this.taskStatus = status.getTaskStatus();
    }

    /**
     * Copies a status of the data services response onto {@code target}, tagged with the given VIN.
     * The response's properties are matched by their JSON names (serviceCode, optInStatus,
     * optInDate, nextAssessmentDate, taskSetDate, taskStatus); missing ones are stored as null.
     */
    public static void copyFields(VehicleDataServices.DataServiceStatus status, PersistedVehicleDataServiceStatus target, String vin) {
        // The status is turned into a tree so its values can be read by JSON name, which means
        // Gson's naming of the response fields decides what matches. By default Gson leaves null
        // fields out of the tree, and text then stores them as null.
        JsonElement tree = new Gson().toJsonTree(status);
        // A null status serializes to JsonNull rather than an object; the empty object then makes
        // every copied column null, while vin is still set.
        JsonObject json = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        // The VIN comes from the caller, not from the response.
        target.vin = vin;
        target.serviceCode = text(json, "serviceCode");
        target.optInStatus = text(json, "optInStatus");
        target.optInDate = text(json, "optInDate");
        target.nextAssessmentDate = text(json, "nextAssessmentDate");
        target.taskSetDate = text(json, "taskSetDate");
        target.taskStatus = text(json, "taskStatus");
    }

    /**
     * Returns a primitive property as text; for example, the number 3 gives "3" and true gives
     * "true". A missing or JSON-null property gives null, and an object value makes getAsString
     * throw.
     */
    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Override
    public String getVin() {
        return this.vin;
    }

    @Override
    public String getServiceCode() {
        return this.serviceCode;
    }

    @Override
    public String getOptInStatus() {
        return this.optInStatus;
    }

    /**
     * Opt-in status and task status are the only columns with setters; they change this object
     * only and write nothing to the table.
     */
    public void setOptInStatus(String optInStatus) {
        this.optInStatus = optInStatus;
    }

    @Override
    public String getOptInDate() {
        return this.optInDate;
    }

    @Override
    public String getNextAssessmentDate() {
        return this.nextAssessmentDate;
    }

    @Override
    public String getTaskSetDate() {
        return this.taskSetDate;
    }

    @Override
    public String getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
