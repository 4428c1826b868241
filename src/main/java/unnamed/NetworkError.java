package unnamed;

import com.gm.onstar.sdk.response.ErrorType;

/**
 * Error result of a call that failed in the network; errorType is the name of the exception's
 * error type, "networkError" when there is no exception.
 */
public class NetworkError extends ResponseHolder<NetworkException> {
    public final String errorType;

    public NetworkError() {
        super(null);
        this.errorType = ErrorType.networkError.toString();
    }

    public NetworkError(NetworkException exception) {
        super(exception);
        ErrorType type = exception.getErrorType() != null ? exception.getErrorType() : ErrorType.networkError;
        this.errorType = type.toString();
    }
}
