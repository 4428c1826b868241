/*
 * Receives the outcome of one service-visit list lookup, as ServiceVisitListSubscriber maps it.
 */
package unnamed;

import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;

public interface ServiceVisitListCallback {

    void onFailure();

    void onNotFound();

    void onResponse(ServiceVisitListResponse serviceVisitListResponse);

    void onStarted();

}
