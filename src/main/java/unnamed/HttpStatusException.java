/*
 * Error for an HTTP status without a parsed body, holding only the code and the status text.
 * acceptVisitor routes it to the HttpStatusException overload.
 */
package unnamed;

public class HttpStatusException extends ApiException {

    private final int httpStatusCode;

    private final String httpStatusMessage;

    public HttpStatusException(int httpStatusCode, String httpStatusMessage) {
        this.httpStatusCode = httpStatusCode;
        this.httpStatusMessage = httpStatusMessage;
    }

    /**
     * Only this constructor passes retry-after and rate-limit information up to ApiException.
     */
    public HttpStatusException(int httpStatusCode, String httpStatusMessage, RetryInfo retryInfo) {
        super(retryInfo);
        this.httpStatusCode = httpStatusCode;
        this.httpStatusMessage = httpStatusMessage;
    }

    @Override
    public void acceptVisitor(ErrorVisitor visitor) {
        visitor.visit(this);
    }

    public String getHttpStatusMessage() {
        return httpStatusMessage;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

}
