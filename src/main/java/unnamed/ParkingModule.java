package unnamed;

/**
 * Module of the parking providers, handed to their factories by the parking component.
 */
public final class ParkingModule {
}
