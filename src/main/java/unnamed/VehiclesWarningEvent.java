/*
 * Empty event type with no fields, so only its class carries meaning.
 */
package unnamed;

public class VehiclesWarningEvent {
}
