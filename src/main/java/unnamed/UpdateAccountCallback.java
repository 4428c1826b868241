package unnamed;

/**
 * onSuccess receives the empty answer of an account update.
 */
public interface UpdateAccountCallback extends ResponseCallback<EmptyResponse> {
}
