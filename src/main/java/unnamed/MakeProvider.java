package unnamed;

/**
 * Supplies the make (brand) of the current vehicle, such as "Chevrolet".
 */
public interface MakeProvider {
    String getMake();

    default boolean hasMake() {
        String make = getMake();
        return make != null && !make.isEmpty();
    }
}
