/*
 * An empty event type; because it carries no data, subscribers react to its posting alone.
 */
package unnamed;

public class SessionEvent {
}
