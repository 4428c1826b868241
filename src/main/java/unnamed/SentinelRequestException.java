/*
 * Checked exception carrying the SentinelErrorInfo for a failed Sentinel request.
 */
package unnamed;

public final class SentinelRequestException extends Exception {
    
    public SentinelErrorInfo errorInfo;

    public SentinelRequestException(SentinelErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
