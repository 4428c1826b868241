package unnamed;

/**
 * A network error after which the user may retry or log off: whether OnStar is enabled, and who
 * retries.
 */
public class LogoffNetworkError extends NetworkError {
    public boolean onstarEnabled;
    public RetryHandler handler;

    public interface RetryHandler {
        void retry();
    }
}
