/*
 * Stores one vehicle of an account with its identity, description, device ids and lists of
 * supported commands, diagnostics and module features. Values come in through copyFields, which
 * the copying constructor uses and which can also refresh an existing row. A few setters change
 * single fields afterwards. Commands are not a column: commands() queries the command table for
 * rows that point at this vehicle's id. Both support checks answer false when their list is
 * absent.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.Command;
import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stored vehicle of an account. The vin column holds what the store puts there (a digest of the
 * protected VIN); the protected VIN itself is kept in its own column.
 */
@Table(name = "vehicle")
public class PersistedVehicle extends ModelBase implements Vehicle {
    @Column(name = "vin")
    public String vin;
    /**
     * Stored as the id of the account row. copyFields never touches it, so only the constructor or
     * a direct assignment sets it.
     */
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "vin_protected")
    private String vinProtected;
    @Column(name = "make")
    private String make;
    @Column(name = "model")
    private String model;
    @Column(name = "year")
    private String year;
    @Column(name = "phone")
    private String phone;
    @Column(name = "smrf_id")
    private String smrfId;
    @Column(name = "ble_device_id")
    private String bleDeviceId;
    @Column(name = "gmoc_vehicle_id")
    private String gmocVehicleId;
    @Column(name = "driver_type")
    private String driverType;
    @Column(name = "nick_name")
    private String nickName;
    @Column(name = "supported_commands")
    private List<CommandType> supportedCommands;
    @Column(name = "supported_diagnostics")
    private List<String> supportedDiagnostics;
    @Column(name = "module_features")
    private List<String> moduleFeatures;

    public PersistedVehicle() {
    }

    public PersistedVehicle(Vehicle vehicle, PersistedAccount account) {
        copyFields(vehicle, this);
        this.account = account;
    }

    /** Copies every Vehicle property of {@code from} onto {@code to}; the account link is left as it is. */
    public static void copyFields(Vehicle from, PersistedVehicle to) {
        // The vin is taken from the source as it is; this class does no digesting of its own.
        // bleDeviceId and nickName are not among the copied values and change only through their
        // setters, so a refresh keeps what the target already had.
        to.vin = from.getVin();
        to.vinProtected = from.getVinProtected();
        to.make = from.getMake();
        to.model = from.getModel();
        to.year = from.getYear();
        to.phone = from.getPhone();
        to.smrfId = from.getSmrfId();
        to.gmocVehicleId = from.getGmocVehicleId();
        to.driverType = from.getDriverType();
        // Each list goes through copyOf, so the row gets its own ArrayList and later changes to
        // the source's lists do not reach it.
        to.supportedCommands = copyOf(from.getSupportedCommands());
        to.supportedDiagnostics = copyOf(from.getSupportedDiagnostics());
        to.moduleFeatures = copyOf(from.getModuleFeatures());
    }

    /**
     * Null stays null rather than becoming an empty list, so getSupportedCommands and
     * getModuleFeatures can still return null.
     */
    private static <T> List<T> copyOf(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    @Override
    public String getVin() {
        return this.vin;
    }

    @Override
    public String getVinProtected() {
        return this.vinProtected;
    }

    @Override
    public String getMake() {
        return this.make;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getYear() {
        return this.year;
    }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getSmrfId() {
        return this.smrfId;
    }

    public void setSmrfId(String smrfId) {
        this.smrfId = smrfId;
    }

    public void setBleDeviceId(String bleDeviceId) {
        this.bleDeviceId = bleDeviceId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String getGmocVehicleId() {
        return this.gmocVehicleId;
    }

    @Override
    public void setGmocVehicleId(String gmocVehicleId) {
        this.gmocVehicleId = gmocVehicleId;
    }

    @Override
    public String getDriverType() {
        return this.driverType;
    }

    @Override
    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    /**
     * Returns the linked PersistedAccount typed as Account, or null when no account was set.
     */
    @Override
    public Account getAccount() {
        return this.account;
    }

    /** The commands stored for this vehicle; none before it is saved. */
    @Override
    public List<? extends Command> commands() {
        if (getId() == null) {
            return Collections.emptyList();
        }
        // Selects the PersistedCommand rows whose vehicle column holds this row's id. Each call
        // runs the query again and returns a fresh list; nothing is cached.
        return new Select().from(PersistedCommand.class).where("vehicle = ?", getId()).execute();
    }

    @Override
    public List<CommandType> getSupportedCommands() {
        return this.supportedCommands;
    }

    @Override
    public boolean isCommandSupported(CommandType commandType) {
        // A null list, as on a row whose source had no commands, answers false instead of
        // throwing.
        return this.supportedCommands != null && this.supportedCommands.contains(commandType);
    }

    /** Never null: a vehicle without diagnostics has an empty list. */
    @Override
    public List<String> getSupportedDiagnostics() {
        return this.supportedDiagnostics == null ? Collections.<String>emptyList() : this.supportedDiagnostics;
    }

    @Override
    public boolean isDiagnosticSupported(String diagnostic) {
        // Goes through the getter, so a null diagnostics list becomes empty and the answer is
        // false.
        return getSupportedDiagnostics().contains(diagnostic);
    }

    @Override
    public List<String> getModuleFeatures() {
        return this.moduleFeatures;
    }

    @Override
    public void setFeatures(List<String> features) {
        // Stores the given list itself, not a copy as copyFields makes, so later changes to the
        // caller's list show in this row.
        this.moduleFeatures = features;
    }
}
