/*
 * A NetworkError subtype with no members, told apart only by type.
 */
package unnamed;

public class DismissableNetworkError extends NetworkError {
}
