package unnamed;

/**
 * onSuccess receives the account's subscribers as a SubscriberResponse2.
 */
public interface SubscribersCallback extends ResponseCallback<SubscriberResponse2> {
}
