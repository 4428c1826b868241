/*
 * A subclass of AuthErrorEvent that adds no fields, so only its type distinguishes it.
 */
package unnamed;

public class UpgradeErrorEvent extends AuthErrorEvent {
}
