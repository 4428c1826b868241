/*
 * Builds a fixed in-memory catalogue of sample vehicles and subscribers once, when the class is
 * first initialized, and exposes them through two public static maps keyed by vin and by
 * subscriber id. The static block first creates shared command objects, then assembles each
 * vehicle from them with the private helpers, and finally registers the subscribers. Each
 * vehicle's primaryDriverId is its link into SUBSCRIBER_MAP, but only some of those ids have a
 * matching subscriber. Both maps are plain mutable HashMaps with no synchronization, so anything
 * written to them later is seen by every caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.VehicleDetail.AccountType;
import unnamed.VehicleDetail.CarrierAccount;
import unnamed.VehicleDetail.CarrierType;
import unnamed.VehicleDetail.Command2;
import unnamed.VehicleDetail.CommandData;
import unnamed.VehicleDetail.CommandList;
import unnamed.VehicleDetail.FeatureList;
import unnamed.VehicleDetail.SupportedDiagnostics;
import unnamed.VehicleDetail.Vehicle2;
import unnamed.VehicleDetail.VehicleProgram;
import unnamed.VehicleDetail.VehiclePrograms;

public final class VehicleFixtures {

    /**
     * Holds nine vehicles after class initialization, one per distinct vin. Putting a vin that is
     * already present replaces the earlier vehicle instead of adding a second entry.
     */
    public static final Map<String, VehicleDetail.Vehicle2> VEHICLE_MAP = new HashMap<String, VehicleDetail.Vehicle2>();

    /**
     * Holds three subscribers keyed by id. A lookup with a vehicle's primaryDriverId returns null
     * when no subscriber has that id, which is the case for five of the nine vehicles.
     */
    public static final Map<String, SubscriberResponse2.Subscriber2> SUBSCRIBER_MAP = new HashMap<String, SubscriberResponse2.Subscriber2>();

    static {

        // Each command built here is a single object placed into several vehicles' command lists.
        // Changing one of its fields, such as the description, changes it for every vehicle that
        // lists it.
        final Command2 ALERT = buildCommand("alert", "Triggers a vehicle alert (honk horns/flash lights).");
        final Command2 START = buildCommand("start", "Remote starts the vehicle.");
        final Command2 CANCEL_START = buildCommand("cancelStart", "Cancels the remote start of the vehicle.");
        final Command2 LOCK = buildCommand("lockDoor", "Locks the doors.");
        final Command2 UNLOCK = buildCommand("unlockDoor", "Unlocks the doors.");
        final Command2 SET_HOTSPOT = buildCommand("setHotspotInfo", "pdate the WiFi SSID and passPhrase");
        final Command2 DISABLE_HOTSPOT = buildCommand("disableHotspot", "description\" : \"Disable WiFi Hotspot");
        final Command2 ENABLE_HOTSPOT = buildCommand("enableHotspot", "description\" : \"Enable WiFi Hotspot");
        final Command2 SEND_TBT = buildCommand("sendTBTRoute", "Calculates route and initiate download of turn by turn directions to the vehicle.");
        final Command2 SEND_NAV = buildCommand("sendNavDestination", "Calculates route and initiate download of turn by turn directions to the vehicle.");
        final Command2 LOCATION = buildCommand("location", "Retrieves the vehicle's current location.");
        final Command2 TRIP_PLAN = buildCommand("createTripPlan", "Retrieves trip plan data.");
        final Command2 HOTSPOT = buildCommand("getHotspotInfo", "Retrieves the vehicle's getHotspotInfo.");
        // All diagnostics commands share the name diagnostics and differ only in their
        // supported-diagnostic list. This standard set has seven entries.
        final Command2 DIAG_STANDARD = buildDiagnosticsCommand("diagnostics","Retrieves diagnostic vehicle data.",
            new String[]{"LIFETIME FUEL USED","LIFETIME FUEL ECON","ODOMETER","TIRE PRESSURE","OIL LIFE",
                "FUEL TANK INFO","VEHICLE RANGE"});
        // Extended set: the seven standard entries plus the two last-trip entries, nine in all.
        final Command2 DIAG_EXTENDED = buildDiagnosticsCommand("diagnostics","Retrieves diagnostic vehicle data.",
            new String[]{"LIFETIME FUEL USED","LIFETIME FUEL ECON","ODOMETER","TIRE PRESSURE","OIL LIFE",
                "FUEL TANK INFO","VEHICLE RANGE","LAST TRIP DISTANCE","LAST TRIP FUEL ECONOMY"});
        // Compact set: six entries, which is the standard set without the lifetime fuel economy
        // entry.
        final Command2 DIAG_COMPACT = buildDiagnosticsCommand("diagnostics","Retrieves diagnostic vehicle data.",
            new String[]{"LIFETIME FUEL USED","ODOMETER","TIRE PRESSURE","OIL LIFE","FUEL TANK INFO","VEHICLE RANGE"});
        // An empty array gives an empty supported-diagnostic list rather than null. Readers can
        // iterate it without a null check but will find nothing.
        final Command2 DIAG_NONE = buildDiagnosticsCommand("diagnostics","Retrieves diagnostic vehicle data.",new String[]{});
        // Full electric set with twenty entries, kept in the order given.
        final Command2 DIAG_EV_FULL = buildDiagnosticsCommand("diagnostics","Retrieves diagnostic vehicle data.",
            new String[]{"ODOMETER","OIL LIFE","GET CHARGE MODE","FUEL TANK INFO","VEHICLE RANGE",
                "HANDS FREE CALLING","LIFETIME FUEL ECON","LAST TRIP DISTANCE","LAST TRIP FUEL ECONOMY","TIRE PRESSURE",
                "EV SCHEDULED CHARGE START","GET COMMUTE SCHEDULE","EV PLUG VOLTAGE","EV PLUG STATE",
                "EV BATTERY LEVEL","EV ESTIMATED CHARGE END","EV CHARGE STATE","LIFETIME EV ODOMETER",
                "GET CHARGE MODE","GET COMMUTE SCHEDULE"});
        // Sixteen-entry electric set, used only by the last vehicle.
        final Command2 DIAG_EV_SPARK = buildDiagnosticsCommand("diagnostics","Retrieves diagnostic vehicle data.",
            new String[]{"ODOMETER","OIL LIFE","GET CHARGE MODE","VEHICLE RANGE","LAST TRIP DISTANCE",
                "TIRE PRESSURE","EV SCHEDULED CHARGE START","GET COMMUTE SCHEDULE","EV PLUG VOLTAGE",
                "EV PLUG STATE","EV BATTERY LEVEL","EV ESTIMATED CHARGE END","EV CHARGE STATE",
                "LIFETIME EV ODOMETER","GET CHARGE MODE","GET COMMUTE SCHEDULE"});

        // One vehicle variable is reused for every block. The put reads vehicle.vin, so the vin
        // must be set before it. Assignments made after the put would still reach the stored
        // object, because the map keeps the reference.
        Vehicle2 vehicle = new Vehicle2();
        vehicle.vin = "1GKS2FKC6GR150136";
        vehicle.make = "GMC";
        vehicle.model = "Denali";
        vehicle.year = "2010";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "3135550100";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "450984732";
        // First vehicle: seven commands with the standard diagnostics and no remote start. Its
        // features field is not assigned in this block.
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, DIAG_STANDARD, SEND_TBT, SEND_NAV, LOCATION);
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        // dealers is set to null explicitly only for this vehicle; the other blocks leave it
        // unassigned.
        vehicle.dealers = null;
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000009";
        vehicle.make = "Cadillac";
        vehicle.model = "CTS";
        vehicle.year = "2013";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553074";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "450438292";
        // Ten commands, adding remote start and cancel, the extended diagnostics and the hotspot
        // query.
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, START, CANCEL_START, DIAG_EXTENDED, SEND_TBT, SEND_NAV,
            LOCATION, HOTSPOT);
        // Every vehicle except the first gets the same eleven feature names. Later blocks list
        // them in a different order, and Arrays.asList keeps whatever order is given.
        vehicle.features = featuresList("AntiLockBraking", "TirePressure", "BlueTooth", "VirtualAdvisor",
            "POIDownload", "LockUnlock", "RemoteStart", "OnstarDestinationDownload",
            "Slowdown", "TurnByTurn", "WIFI");
        // Each call returns a new CarrierAccount and a new program list, so unlike the commands
        // these objects are not shared between vehicles.
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1GKUKEEF9AR000123";
        vehicle.make = "Chevrolet";
        vehicle.model = "Malibu Eco";
        vehicle.year = "2013";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "3135550123";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "450977732";
        // Nine commands with the compact diagnostics. START and CANCEL_START come after LOCATION
        // here, and the list keeps that order.
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, DIAG_COMPACT, SEND_TBT, SEND_NAV, LOCATION,
            START, CANCEL_START);
        vehicle.features = featuresList("AntiLockBraking", "TirePressure", "BlueTooth", "VirtualAdvisor",
            "POIDownload", "LockUnlock", "RemoteStart", "OnstarDestinationDownload",
            "Slowdown", "TurnByTurn", "WIFI");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000010";
        vehicle.make = "Chevrolet";
        vehicle.model = "Malibu";
        vehicle.year = "2016";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553074";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "450438292";
        // Thirteen commands: the only vehicle with all four hotspot commands, paired with the
        // empty diagnostics list.
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, START, CANCEL_START, DIAG_NONE, SEND_TBT, SEND_NAV,
            LOCATION, HOTSPOT, SET_HOTSPOT, DISABLE_HOTSPOT, ENABLE_HOTSPOT);
        vehicle.features = featuresList("AntiLockBraking", "TirePressure", "BlueTooth", "VirtualAdvisor",
            "POIDownload", "LockUnlock", "RemoteStart", "OnstarDestinationDownload",
            "Slowdown", "TurnByTurn", "WIFI");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000011";
        vehicle.make = "Buick";
        vehicle.model = "Lacrosse";
        vehicle.year = "2016";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553075";
        vehicle.unitType = "EMBEDDED";
        // This driver id has no entry in SUBSCRIBER_MAP, so a subscriber lookup for this vehicle
        // yields null.
        vehicle.primaryDriverId = "450438293";
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, START, CANCEL_START, DIAG_NONE, SEND_TBT, SEND_NAV,
            LOCATION);
        vehicle.features = featuresList("AntiLockBraking", "TirePressure", "BlueTooth", "VirtualAdvisor",
            "POIDownload", "LockUnlock", "RemoteStart", "OnstarDestinationDownload",
            "Slowdown", "TurnByTurn", "WIFI");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000012";
        vehicle.make = "Chevrolet";
        vehicle.model = "Volt";
        vehicle.year = "2016";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553075";
        vehicle.unitType = "EMBEDDED";
        // This vehicle and every one after it share one long driver id that SUBSCRIBER_MAP does
        // not contain.
        vehicle.primaryDriverId = "00000000000223619504_00000001410547579493_00056";
        // Nine commands using the twenty-entry electric diagnostics set.
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, START, CANCEL_START, DIAG_EV_FULL, SEND_TBT, SEND_NAV,
            LOCATION);
        vehicle.features = featuresList("AntiLockBraking", "TirePressure", "BlueTooth", "VirtualAdvisor",
            "POIDownload", "LockUnlock", "RemoteStart", "OnstarDestinationDownload",
            "Slowdown", "TurnByTurn", "WIFI");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000013";
        vehicle.make = "Saturn";
        vehicle.model = "Aura";
        vehicle.year = "2010";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553075";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "00000000000223619504_00000001410547579493_00056";
        // Same nine commands as the previous vehicle, including the full electric diagnostics set.
        vehicle.commands = commandList(ALERT,UNLOCK,LOCK,START,CANCEL_START,DIAG_EV_FULL,SEND_TBT,SEND_NAV,LOCATION);
        vehicle.features = featuresList("AntiLockBraking","TirePressure","BlueTooth","VirtualAdvisor","POIDownload",
            "WIFI","LockUnlock","OnstarDestinationDownload","RemoteStart","Slowdown","TurnByTurn");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin,vehicle);

        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000014";
        vehicle.make = "Saturn-KF";
        vehicle.model = "Aura";
        vehicle.year = "2010";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553075";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "00000000000223619504_00000001410547579493_00056";
        // Seven commands and no diagnostics command, so this vehicle has no supported-diagnostic
        // list to read.
        vehicle.commands = commandList(ALERT,UNLOCK,LOCK,START,CANCEL_START,SEND_TBT,LOCATION);
        vehicle.features = featuresList("AntiLockBraking","TirePressure","BlueTooth","VirtualAdvisor","POIDownload",
            "WIFI","LockUnlock","OnstarDestinationDownload","RemoteStart","Slowdown","TurnByTurn");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin,vehicle);



        vehicle = new Vehicle2();
        vehicle.vin = "1G1PJ5S95B7000015";
        vehicle.make = "Chevrolet";
        vehicle.model = "Spark";
        vehicle.year = "2015";
        vehicle.manufacturer = "General Motors";
        vehicle.phone = "8035553075";
        vehicle.unitType = "EMBEDDED";
        vehicle.primaryDriverId = "00000000000223619504_00000001410547579493_00056";
        // Ten commands: the only vehicle offering trip planning and the sixteen-entry diagnostics
        // set.
        vehicle.commands = commandList(ALERT, UNLOCK, LOCK, START, CANCEL_START, DIAG_EV_SPARK, SEND_TBT, SEND_NAV,
            LOCATION, TRIP_PLAN);
        vehicle.features = featuresList("AntiLockBraking", "TirePressure", "BlueTooth", "VirtualAdvisor",
            "POIDownload", "WIFI", "LockUnlock", "OnstarDestinationDownload",
            "RemoteStart", "Slowdown", "TurnByTurn");
        vehicle.carrierAccount = buildCarrierAccount();
        vehicle.vehiclePrograms = buildVehiclePrograms();
        VEHICLE_MAP.put(vehicle.vin, vehicle);

        // Subscribers are registered after the vehicles. Their three ids match the driver ids of
        // the first four vehicles, with the second and fourth vehicles sharing one id.
        SubscriberResponse2.Subscriber2 subscriber = new SubscriberResponse2.Subscriber2();
        subscriber.id = "450984732";
        subscriber.fname = "Jane";
        subscriber.lname = "Smith";
        subscriber.email = "jane.smith@fake-email.com";
        subscriber.phone = "5555552940";
        subscriber.type = "OWNER";
        SUBSCRIBER_MAP.put(subscriber.id, subscriber);

        // This id is the driver of two vehicles, so one subscriber object is reachable from both.
        subscriber = new SubscriberResponse2.Subscriber2();
        subscriber.id = "450438292";
        subscriber.fname = "Joe";
        subscriber.lname = "Smith";
        subscriber.email = "j0e.smith@fake-email.com";
        subscriber.phone = "5555558834";
        subscriber.type = "OTHER";
        SUBSCRIBER_MAP.put(subscriber.id, subscriber);

        subscriber = new SubscriberResponse2.Subscriber2();
        subscriber.id = "450977732";
        subscriber.fname = "Sam";
        subscriber.lname = "Carter";
        subscriber.email = "sam.carter@mail.example";
        subscriber.phone = "3135550123";
        subscriber.type = "OWNER";
        SUBSCRIBER_MAP.put(subscriber.id, subscriber);
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list backed by that array. Calling add
     * or remove on it throws UnsupportedOperationException, while set is allowed.
     */
    private static FeatureList featuresList(String... features) {
        FeatureList list = new FeatureList();
        list.feature = Arrays.asList(features);
        return list;
    }

    /**
     * Uses the same wrapping as featuresList, so command lists are fixed-size. The Command2
     * elements are the shared objects passed in, not copies.
     */
    private static CommandList commandList(Command2... commands) {
        CommandList list = new CommandList();
        list.command = Arrays.asList(commands);
        return list;
    }

    /**
     * Builds a command whose commandData carries the supported diagnostics. Name and description
     * are stored as given, and an empty diags array yields an empty list.
     */
    private static Command2 buildDiagnosticsCommand(String name, String description, String[] diags){
        Command2 command = new Command2();
        command.name = name;
        command.description = description;
        command.commandData = new CommandData();
        command.commandData.supportedDiagnostics = new SupportedDiagnostics();
        command.commandData.supportedDiagnostics.supportedDiagnostic = Arrays.asList(diags);
        return command;
    }

    /**
     * Builds a command with only a name and description. commandData stays unassigned, which is
     * how plain commands differ from the diagnostics ones.
     */
    private static Command2 buildCommand(String name, String description) {

        Command2 command = new Command2();
        command.name = name;
        command.description = description;

        return command;
    }

    /**
     * Returns a fresh, mutable ArrayList of two programs on each call, so changes to one vehicle's
     * programs do not reach another vehicle.
     */
    private static VehiclePrograms buildVehiclePrograms() {
        VehiclePrograms vehiclePrograms = new VehiclePrograms();
        List<VehicleProgram> programs = new ArrayList<VehicleProgram>();
        VehicleProgram vehicleProgram = new VehicleProgram();
        vehicleProgram.name = "OnStar Vehicle Diagnostics";
        vehicleProgram.isOptedIn = "true";
        vehicleProgram.optedInEmailAddress = "robert.smith@email.com";
        programs.add(vehicleProgram);
        // The second program reuses the local variable for a new object. It is opted out, and its
        // email address is not assigned.
        vehicleProgram = new VehicleProgram();
        vehicleProgram.name = "Dealer Maintenance Notification";
        // isOptedIn is a String, so readers compare the text values true or false rather than a
        // boolean.
        vehicleProgram.isOptedIn = "false";
        programs.add(vehicleProgram);
        vehiclePrograms.vehicleProgram = programs;
        return vehiclePrograms;
    }

    /**
     * Returns a new account on each call with the same field values, including new account-type
     * and carrier-type objects.
     */
    private static CarrierAccount buildCarrierAccount() {
        CarrierAccount account = new CarrierAccount();
        account.id = "2093lkm23";
        account.accountID = "234234234";
        AccountType type = new AccountType();
        type.code = "W";
        type.description = "White Label";
        CarrierType ctype = new CarrierType();
        ctype.code = "ATT";
        ctype.description = "AT and T";
        // These two flags are primitive booleans, unlike the String opt-in value on vehicle
        // programs.
        account.isOnTrialData = false;
        account.requiresVerification = true;
        account.accountType = type;
        account.carrierType = ctype;
        return account;
    }
}
