/*
 * Error for a failed network exchange, tagged with an ErrorType that handlers can read. The two
 * shorter constructors default the type to networkError. The three-argument constructor lets the
 * caller choose the type while still keeping the message and cause.
 */
package unnamed;

import com.gm.onstar.sdk.response.ErrorType;

public class NetworkException extends ApiException {

    private final ErrorType errorType;

    public NetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorType = ErrorType.networkError;
    }

    public NetworkException() {
        this.errorType = ErrorType.networkError;
    }

    public NetworkException(String detailMessage, Throwable throwable, ErrorType errorType) {
        super(detailMessage, throwable);
        this.errorType = errorType;
    }

    @Override
    public void acceptVisitor(ErrorVisitor visitor) {
        visitor.visit(this);
    }

    public ErrorType getErrorType() {
        return errorType;
    }


}
