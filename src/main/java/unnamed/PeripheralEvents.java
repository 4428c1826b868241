package unnamed;

/**
 * Events of the vehicle link peripheral beyond pairing and errors.
 */
public interface PeripheralEvents {

    /** The peripheral's link state was reset. */
    void onReset();
}
