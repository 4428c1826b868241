/*
 * Raw-typed callback with an untyped success result.
 */
package unnamed;

public interface SubscriberCallback extends ResponseCallback {
}
