/*
 * Holds one ServiceVisitPushResponseData in a final field, set once by the constructor.
 */
package unnamed;

import com.gm.gemini.sdk.service.ServiceVisitPushResponseData;

public final class ServiceVisitPushResult {
    public final ServiceVisitPushResponseData response;

    public ServiceVisitPushResult(ServiceVisitPushResponseData serviceVisitPushResponseData) {
        this.response = serviceVisitPushResponseData;
    }
}
