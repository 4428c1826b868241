/*
 * Callback whose successful result is typed as an AccountResponse.
 */
package unnamed;

public interface AccountResponseCallback extends ResponseCallback<AccountResponse> {
}
