/*
 * Carries no data, so a receiver can tell it apart only by type.
 */
package unnamed;

public class LoggedOutEvent {
}
