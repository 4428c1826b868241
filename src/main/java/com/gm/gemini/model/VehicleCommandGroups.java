package com.gm.gemini.model;

/**
 * Named groups of vehicle command names, as stored in the request type of a vehicle request.
 * Each call returns a new array.
 */
public final class VehicleCommandGroups {

    private static final String[] KEY_FOB = {
            "unlockDoor", "lockDoor", "start", "cancelStart", "alert", "cancelAlert"};

    private static final String[] CHARGING = {
            "setChargingProfile", "chargeOverride", "setChargerPowerLevel", "stopFastCharge",
            "setPriorityCharging", "setCommuteSchedule"};

    private static final String[] NAVIGATION = {"sendNavDestination", "sendTBTRoute"};

    private static final String[] TRAILERING = {"startTrailerLightSeq", "stopTrailerLightSeq"};

    private static final String[] VEHICLE_DATA = {"diagnostics", "location"};

    private static final String[] DATA_REFRESH = {"diagnostics"};

    private static final String[] HOTSPOT_READ = {"getHotspotInfo", "getHotspotStatus"};

    private static final String[] HOTSPOT_CONFIGURATION = {
            "getHotspotInfo", "setHotspotInfo", "enableHotspot", "disableHotspot", "getHotspotStatus"};

    private static final String[] SMART_DRIVER_GDR = {"getSmartDriverTripData", "getSmartDvrUbiTripData"};

    private static final String[] SMART_DRIVER_PERIODIC = {
            "setVehicleSmartDriverEnrollmentService", "deleteSmartDriverEnrollmentService"};

    private VehicleCommandGroups() {
    }

    public static String[] getKeyFobVehicleCommands() {
        return KEY_FOB.clone();
    }

    /** Commands that only read vehicle data. */
    public static String[] getVehicleDataCommandsOnly() {
        return VEHICLE_DATA.clone();
    }

    /** Commands whose completion refreshes the diagnostics shown. */
    public static String[] getDataRefreshCommands() {
        return DATA_REFRESH.clone();
    }

    public static String[] getHotSpotConfiguration() {
        return HOTSPOT_CONFIGURATION.clone();
    }

    public static String[] getSmartDriverGDRCommands() {
        return SMART_DRIVER_GDR.clone();
    }

    public static String[] getSmartDriverPeriodicCommands() {
        return SMART_DRIVER_PERIODIC.clone();
    }

    /** The data and enrollment commands of Smart Driver. */
    public static String[] getSmartDriverCommands() {
        return join(SMART_DRIVER_GDR, SMART_DRIVER_PERIODIC);
    }

    /** Commands the user starts; their outcome is reported whether they succeed or fail. */
    public static String[] getCommandsToReportOnSuccessOrFailure() {
        return join(KEY_FOB, CHARGING, NAVIGATION, TRAILERING,
                new String[]{"setHotspotInfo", "enableHotspot", "disableHotspot"});
    }

    /** Background reads; only their failures are reported. */
    public static String[] getCommandsToReportOnFailureOnly() {
        return join(VEHICLE_DATA, HOTSPOT_READ);
    }

    /** Commands whose unfinished requests are checked again when the app starts. */
    public static String[] getCommandsToCheckOnAppLaunch() {
        return join(KEY_FOB, CHARGING, VEHICLE_DATA);
    }

    private static String[] join(String[]... groups) {
        int length = 0;
        for (String[] group : groups) {
            length += group.length;
        }
        String[] all = new String[length];
        int position = 0;
        for (String[] group : groups) {
            System.arraycopy(group, 0, all, position, group.length);
            position += group.length;
        }
        return all;
    }
}
