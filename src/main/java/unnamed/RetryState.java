package unnamed;

/**
 * What the retry/logoff dialog needs: whether OnStar is enabled, and who retries.
 */
public class RetryState {
    public final boolean onstarEnabled;
    public final RetryHandler handler;

    public interface RetryHandler {
        void retry();
    }

    public RetryState(boolean onstarEnabled, RetryHandler handler) {
        this.onstarEnabled = onstarEnabled;
        this.handler = handler;
    }
}
