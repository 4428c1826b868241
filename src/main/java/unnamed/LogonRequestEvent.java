/*
 * Empty class: its type alone is the whole message it carries.
 */
package unnamed;

public class LogonRequestEvent {
}
