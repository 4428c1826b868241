/*
 * Callback whose successful result is typed as an EmptyResponse.
 */
package unnamed;

public interface EmptyResponseCallback extends ResponseCallback<EmptyResponse> {
}
