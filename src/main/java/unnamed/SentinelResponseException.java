/*
 * Checked exception wrapping the server's BaseResponse body for an HTTP 500 Sentinel reply.
 */
package unnamed;

import com.gm.sentinel.sdk.models.BaseResponse;

public final class SentinelResponseException extends Exception {
    
    private BaseResponse response;

    public SentinelResponseException(BaseResponse response) {
        this.response = response;
    }
    
}
