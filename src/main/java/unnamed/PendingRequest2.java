/*
 * Queued pair of a request wrapper and its callback, held while SentinelRequestManager is busy
 * with another request.
 */
package unnamed;

import com.gm.sentinel.sdk.models.SentinelRequestWrapper;

public final class PendingRequest2 {
    public SentinelRequestWrapper request;
    public SentinelCallback callback;

    public PendingRequest2(SentinelRequestWrapper request, SentinelCallback callback) {
        this.request = request;
        this.callback = callback;
    }
}
