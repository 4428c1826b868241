package com.gm.onstar.sdk.response;

/**
 * Remote commands a vehicle can support; the constant names are the command names the OnStar
 * service reports.
 */
public enum CommandType {
    alert,
    cancelAlert,
    cancelStart,
    diagnostics,
    getChargerPowerLevel,
    getHotspotInfo,
    getHotspotStatus,
    getPriorityCharging,
    location,
    lockDoor,
    sendNavDestination,
    sendTBTRoute,
    setChargerPowerLevel,
    setPriorityCharging,
    start,
    unlockDoor
}
