/*
 * Maps the vehicle detail response onto plain classes. Vehicle2 adapts the response's vehicle to
 * the app's Vehicle interface. The nested classes mirror the response's wrapper objects, each
 * holding its list in a field named for a single item, such as command or feature. Vehicle2 works
 * out its supported commands and diagnostics from the command list on every call. It takes the
 * values the response lacks from a stored vehicle, through keep and the setters.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Command;
import com.gm.gemini.model.Service;
import com.gm.gemini.model.Vehicle;
import com.gm.onstar.sdk.response.CommandType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Response of the vehicle detail request, with the model of a vehicle as the service sends it.
 */
public class VehicleDetail extends BaseResponse2 {

    /**
     * A vehicle of the account as the OnStar service lists it: its VIN (the protected VIN the
     * account's vehicles are matched by), the commands it takes and the diagnostics its
     * diagnostics command reads. What the service does not send (the Owner Center id, driver
     * type, SMRF id and module features) is kept from the stored vehicle through the setters.
     */
    public static class Vehicle2 implements Vehicle {
        public String vin;
        public String make;
        public String model;
        public String year;
        public String manufacturer;
        public String phone;
        public String unitType;
        public String primaryDriverId;
        public CommandList commands;
        public FeatureList features;
        public CarrierAccount carrierAccount;
        public VehiclePrograms vehiclePrograms;
        public Object dealers;
        /**
         * These four fields are transient, so field-based serializers such as Java serialization
         * skip them. They are filled by keep or the setters.
         */
        private transient String gmocVehicleId;
        private transient String driverType;
        private transient String smrfId;
        private transient List<String> moduleFeatures;

        /** Takes over what the service does not send from the stored vehicle. */
        public void keep(Vehicle stored) {
            // Call keep on a newly parsed Vehicle2 before reading its Owner Center id, driver
            // type, SMRF id or module features; until then all four are null.
            this.gmocVehicleId = stored.getGmocVehicleId();
            this.driverType = stored.getDriverType();
            this.smrfId = stored.getSmrfId();
            this.moduleFeatures = stored.getModuleFeatures();
        }

        @Override
        public String getVin() {
            return vin;
        }

        @Override
        public String getVinProtected() {
            // Returns the same field as getVin, so the two getters always agree for this class.
            return vin;
        }

        @Override
        public String getMake() {
            return make;
        }

        @Override
        public String getModel() {
            return model;
        }

        @Override
        public String getYear() {
            return year;
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public String getSmrfId() {
            return smrfId;
        }

        @Override
        public String getGmocVehicleId() {
            return gmocVehicleId;
        }

        @Override
        public void setGmocVehicleId(String gmocVehicleId) {
            this.gmocVehicleId = gmocVehicleId;
        }

        @Override
        public String getDriverType() {
            return driverType;
        }

        @Override
        public void setDriverType(String driverType) {
            this.driverType = driverType;
        }

        @Override
        public Account getAccount() {
            // Always null here, because this vehicle object holds no account reference.
            return null;
        }

        @Override
        public List<Command2> commands() {
            // A missing commands wrapper or a missing list gives an empty list, so the loops below
            // need no null checks. Otherwise the parsed list itself is returned.
            return commands != null && commands.command != null ? commands.command : Collections.<Command2>emptyList();
        }

        /** The listed commands that the app knows; others are left out. */
        @Override
        public List<CommandType> getSupportedCommands() {
            // Compares each listed command's name with every CommandType constant name, exactly
            // and case-sensitively. For example, a command named "diagnostics" adds
            // CommandType.diagnostics, while "Diagnostics" or an unknown name adds nothing. A name
            // listed twice is added twice.
            List<CommandType> supported = new ArrayList<>();
            for (Command2 command : commands()) {
                for (CommandType type : CommandType.values()) {
                    if (type.name().equals(command.name)) {
                        supported.add(type);
                    }
                }
            }
            return supported;
        }

        @Override
        public boolean isCommandSupported(CommandType commandType) {
            // Rebuilds the whole supported list on each call, which costs listed commands times
            // CommandType values name comparisons.
            return getSupportedCommands().contains(commandType);
        }

        /** What the diagnostics command's data names; empty without that command. */
        @Override
        public List<String> getSupportedDiagnostics() {
            for (Command2 command : commands()) {
                // The first diagnostics command with a complete data chain wins. A diagnostics
                // command whose data, wrapper or list is null is skipped, and the search goes on
                // to later commands.
                if (CommandType.diagnostics.name().equals(command.name) && command.commandData != null
                        && command.commandData.supportedDiagnostics != null
                        && command.commandData.supportedDiagnostics.supportedDiagnostic != null) {
                    // Returns the parsed list itself rather than a copy.
                    return command.commandData.supportedDiagnostics.supportedDiagnostic;
                }
            }
            return Collections.emptyList();
        }

        @Override
        public boolean isDiagnosticSupported(String diagnostic) {
            // Exact string match against the names from getSupportedDiagnostics; the result is
            // false when the vehicle has no usable diagnostics command.
            return getSupportedDiagnostics().contains(diagnostic);
        }

        @Override
        public List<String> getModuleFeatures() {
            // Null until keep or setFeatures sets it.
            return moduleFeatures;
        }

        @Override
        public void setFeatures(List<String> features) {
            this.moduleFeatures = features;
        }
    }

    /**
     * Wrapper that mirrors the response shape; the list of commands sits under a field named
     * command.
     */
    public static class CommandList {
        public List<Command2> command;
    }

    public static class Command2 implements Command {
        /**
         * Matched against CommandType constant names by getSupportedCommands and
         * getSupportedDiagnostics.
         */
        public String name;
        public String description;
        public CommandData commandData;

        @Override
        public String getName() {
            return name;
        }
    }

    public static class CommandData {
        public SupportedDiagnostics supportedDiagnostics;
    }

    public static class SupportedDiagnostics {
        public List<String> supportedDiagnostic;
    }

    public static class FeatureList {
        public List<String> feature;
    }

    public static class CarrierAccount {
        public String id;
        public String accountID;
        public boolean isOnTrialData;
        public boolean requiresVerification;
        public AccountType accountType;
        public CarrierType carrierType;
    }

    public static class AccountType {
        public String code;
        public String description;
    }

    public static class CarrierType {
        public String code;
        public String description;
    }

    public static class VehiclePrograms {
        public List<VehicleProgram> vehicleProgram;
    }

    public static class VehicleProgram implements java.io.Serializable {
        public String name;
        public String isOptedIn;
        public String optedInEmailAddress;
    }

    public static class Entitlements {
        public List<Entitlement> entitlement;
    }

    /**
     * A service of the vehicle: whether the vehicle can have it and whether the account has it,
     * with the reasons when it has not.
     */
    public static class Entitlement implements Service {
        public String id;
        /**
         * capable and eligible are boxed Booleans, so an absent value can stay null, which is
         * distinct from false. notificationCapable is primitive and so can never be null.
         */
        public Boolean capable;
        public Boolean eligible;
        public boolean notificationCapable;
        public List<String> ineligibleReasonCode;

        @Override
        public String getServiceId() {
            return id;
        }

        @Override
        public Boolean getIsCapable() {
            return capable;
        }

        @Override
        public Boolean getIsEntitled() {
            // The entitlement getter reports the eligible flag.
            return eligible;
        }

        @Override
        public boolean isNotificationCapable() {
            return notificationCapable;
        }

        @Override
        public List<String> getReasonCodes() {
            // Returned as stored, without a null check or copy.
            return ineligibleReasonCode;
        }
    }

    public enum VehicleType {
    }
}
