/*
 * Generic contract for asynchronous API results: success, failure, error or retry.
 */
package unnamed;

public interface ResponseCallback<SuccessResponseT> {

    void onSuccess(SuccessResponseT result);

    void onFailure(ErrorResponse errorResponse);

    void onError(ErrorResponse2 error);

    void retry();
}
