/*
 * Base class for the errors that API calls report, carrying optional retry hints beside the usual
 * message and cause. Only the RetryInfo constructor copies retry-after and the rate-limit flag;
 * the other constructors leave retryAfter null and the flag false. The retry-limit flag stays
 * false until setRetryLimitReached is called. To handle a concrete error, callers pass an
 * ErrorVisitor to acceptVisitor, and each subclass calls the visit overload for its own type, so
 * no instanceof chain is needed.
 */
package unnamed;

public abstract class ApiException extends Exception {
    private Integer retryAfter;
    private boolean rateLimitRemainingZero;
    private boolean retryLimitReached;

    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);

    }

    public ApiException(RetryInfo retryInfo) {
        this.retryAfter = retryInfo.getRetryAfter();
        this.rateLimitRemainingZero = retryInfo.getRateLimitRemainingZero();
    }

    public ApiException() {
    }

    public void setRetryLimitReached(boolean value) {
        this.retryLimitReached = value;
    }

    public Integer getRetryAfter() {
        return retryAfter;
    }

    public boolean isRetryLimitReached() {
        return retryLimitReached;
    }

    public boolean isRateLimitRemainingZero() {
        return rateLimitRemainingZero;
    }

    public interface ErrorVisitor {
        void visit(ForbiddenException ex);

        void visit(NetworkException ex);

        void visit(HttpErrorException ex);

        void visit(HttpStatusException ex);

        void visit(UnexpectedException ex);
    }

    public abstract void acceptVisitor(ErrorVisitor visitor);

}
