/*
 * A NetworkError subtype with no members of its own; it differs only by its type.
 */
package unnamed;

public class CommandNetworkError extends NetworkError {
}
