/*
 * Error for an HTTP failure response. It keeps the status code, the status text and an optional
 * parsed AuthErrorDetail body. Only the four-argument constructor passes a RetryInfo up to
 * ApiException, so retry hints exist only when that constructor is used. acceptVisitor routes to
 * the HttpErrorException overload, and toString builds a compact one-line summary.
 */
package unnamed;

public class HttpErrorException extends ApiException {

    private final int httpStatusCode;

    private final String httpStatusMessage;

    /**
     * Null when built with the two-argument constructor. toString checks for null before reading
     * its error field.
     */
    private final AuthErrorDetail errorResponse;

    public HttpErrorException(int httpStatusCode, String httpStatusMessage) {
        this.httpStatusCode = httpStatusCode;
        this.httpStatusMessage = httpStatusMessage;
        this.errorResponse = null;
    }

    public HttpErrorException(int httpStatusCode, String httpStatusMessage, AuthErrorDetail errorResponse) {
        this.httpStatusCode = httpStatusCode;
        this.httpStatusMessage = httpStatusMessage;
        this.errorResponse = errorResponse;
    }

    /**
     * The only constructor here that fills retryAfter and the rate-limit flag in the superclass.
     */
    public HttpErrorException(int httpStatusCode, String httpStatusMessage, AuthErrorDetail errorResponse,
        RetryInfo retryInfo) {
        super(retryInfo);
        this.httpStatusCode = httpStatusCode;
        this.httpStatusMessage = httpStatusMessage;
        this.errorResponse = errorResponse;
    }

    @Override
    public void acceptVisitor(ErrorVisitor visitor) {
        visitor.visit(this);
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public AuthErrorDetail getErrorResponse() {
        return errorResponse;
    }

    public String getHttpStatusMessage() {
        return httpStatusMessage;
    }

    @Override
    public String toString() {
        // getSimpleName uses the runtime class, so a subclass prints its own name. Example for
        // status 404 with message Not Found and no body: HttpErrorException{httpStatus=404,
        // httpStatusMessage='Not Found'}.
        StringBuffer sb = new StringBuffer(this.getClass().getSimpleName());
        sb.append("{httpStatus=");
        sb.append(this.httpStatusCode);
        sb.append(", httpStatusMessage='");
        sb.append(this.httpStatusMessage);
        sb.append('\'');

        // When a body is present, its error text is appended in quotes after the status message.
        if (this.errorResponse != null) {
            sb.append(", errorResponse='");
            sb.append(this.errorResponse.error);
            sb.append('\'');
        }

        sb.append("}");
        return sb.toString();
    }
}
