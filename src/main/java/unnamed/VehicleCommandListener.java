/*
 * Callbacks for command status codes, status messages with a string, and typed command results.
 */
package unnamed;

public interface VehicleCommandListener {
    void onStatusCode(int expectedStatus);
    void onStatusMessage(int returnValue, String name);
    <T> void onResult(CommandResult<T> result);
}
