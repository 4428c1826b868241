package unnamed;

import com.gm.gemini.model.Service;

import java.util.List;

/**
 * Response of the vehicle detail request, with the model of a vehicle as the service sends it.
 */
public class VehicleDetail extends BaseResponse2 {

    public static class Vehicle2 {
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
    }

    public static class CommandList {
        public List<Command2> command;
    }

    public static class Command2 {
        public String name;
        public String description;
        public CommandData commandData;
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
            return eligible;
        }

        @Override
        public boolean isNotificationCapable() {
            return notificationCapable;
        }

        @Override
        public List<String> getReasonCodes() {
            return ineligibleReasonCode;
        }
    }

    public enum VehicleType {
    }
}
