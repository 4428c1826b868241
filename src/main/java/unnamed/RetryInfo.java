package unnamed;

/**
 * Retry hints of a failed HTTP call: seconds to wait, and whether the rate limit is used up.
 */
public class RetryInfo {
    private final Integer retryAfter;
    private final boolean rateLimitRemainingZero;

    public RetryInfo(Integer retryAfter, boolean rateLimitRemainingZero) {
        this.retryAfter = retryAfter;
        this.rateLimitRemainingZero = rateLimitRemainingZero;
    }

    public Integer getRetryAfter() {
        return this.retryAfter;
    }

    public boolean getRateLimitRemainingZero() {
        return this.rateLimitRemainingZero;
    }
}
