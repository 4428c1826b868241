package unnamed;

/**
 * Power faults a vehicle module can report.
 */
public enum PowerErrorType {
    OUT_OF_BAND_ERROR,
    VOLTAGE_TOO_LOW
}
