/*
 * Adds a vehicle label and the in-vehicle alert flag to the proactive alert fields.
 */
package unnamed;

public final class DiagnosticAlertData extends ProactiveAlertData {
   String vehicleDescription;
   boolean inVehicleEnabled;
}
