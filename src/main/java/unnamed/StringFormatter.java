package unnamed;

/**
 * Supplies the id of the current vehicle for the texts and links built about it.
 */
public interface StringFormatter {
    String getVehicleId();
}
