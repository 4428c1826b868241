package unnamed;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Hands a failed call's own cause to the caller when the network failed, and the Retrofit error
 * otherwise, so callers can tell a connection problem from an HTTP error.
 */
public final class RetrofitErrorHandler implements ErrorHandler {

    @Override
    public final Throwable handleError(RetrofitError error) {
        if (error.getKind() == RetrofitError.Kind.NETWORK && error.getCause() != null) {
            return error.getCause();
        }
        return error;
    }
}
