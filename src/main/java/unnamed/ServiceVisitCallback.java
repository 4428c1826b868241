/*
 * Receives the outcome of one service-visit lookup, as ServiceVisitSubscriber maps it.
 */
package unnamed;

import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

public interface ServiceVisitCallback {

    void onFailure();

    void onNotFound();

    void onResponse(ServiceVisitResponse serviceVisitResponse);

    void onStarted();

}
