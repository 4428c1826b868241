package unnamed;

import com.gm.gmoc.digitalassets.pojo.DigitalAssetInfoResponse;

/**
 * Receives the answer to a digital asset lookup; a failed lookup gives null or a response with
 * its error filled in.
 */
public interface DigitalAssetCallback {
    void onResponse(DigitalAssetInfoResponse response);
}
