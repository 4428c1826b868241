package unnamed;

/**
 * Asks the main screen to start over at the garage.
 */
public class DiagnosticsRefresher {
}
