/*
 * Adds nothing to NetworkError; only its type sets it apart.
 */
package unnamed;

public class EventNetworkError extends NetworkError {
}
