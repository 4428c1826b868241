/*
 * Marks a network error by its type alone; it adds no fields or behaviour.
 */
package unnamed;

public class SessionNetworkError extends NetworkError {
}
