package unnamed;

/**
 * onSuccess receives the account as an AccountResponse.
 */
public interface AccountCallback extends ResponseCallback<AccountResponse> {
}
