/*
 * Holds no state, so a receiver can tell it apart only by its type.
 */
package unnamed;

public class LogoffEvent {
}
