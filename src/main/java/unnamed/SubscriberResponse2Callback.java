/*
 * Callback whose successful result is typed as a SubscriberResponse2.
 */
package unnamed;

public interface SubscriberResponse2Callback extends ResponseCallback<SubscriberResponse2> {
}
