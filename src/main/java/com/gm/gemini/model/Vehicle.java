/*
 * Describes a vehicle: identity fields that can only be read, two identifiers that can also be
 * set, its account and its commands. It also gives the command types, diagnostics and module
 * features it supports, each as a list. The command types and diagnostics also have single-item
 * predicates.
 */
package com.gm.gemini.model;

import com.gm.onstar.sdk.response.CommandType;

import java.util.List;

public interface Vehicle {

    String getVin();

    String getVinProtected();

    String getMake();

    String getModel();

    String getYear();

    String getPhone();

    String getSmrfId();

    String getGmocVehicleId();

    void setGmocVehicleId(String gmocVehicleId);

    String getDriverType();

    void setDriverType(String driverType);

    Account getAccount();

    List<? extends Command> commands();

    List<CommandType> getSupportedCommands();

    boolean isCommandSupported(CommandType commandType);

    List<String> getSupportedDiagnostics();

    boolean isDiagnosticSupported(String diagnostic);

    List<String> getModuleFeatures();

    void setFeatures(List<String> features);
}
