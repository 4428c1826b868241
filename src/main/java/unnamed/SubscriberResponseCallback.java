/*
 * Callback whose successful result is typed as a SubscriberResponse.
 */
package unnamed;

public interface SubscriberResponseCallback extends ResponseCallback<SubscriberResponse> {
}
