package unnamed;

/**
 * Posted when the garage has selected a vehicle and the app's vehicle data was reset for it.
 */
public final class GarageLoadedEvent {
}
