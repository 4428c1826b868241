package unnamed;

import com.gm.onstar.sdk.response.ErrorType;

/**
 * Error of a service request: its type, the error text, the HTTP status and the retry and rate
 * limit state.
 */
public class ErrorResponse2 {
    public ErrorType errorType;
    public String error;
    public Integer httpStatusCode;
    public boolean retryLimitReached;
    public boolean rateLimitRemainingZero;
}
