package com.gm.gmoc.service_visit.model;

import java.util.List;

/**
 * The service visits of a vehicle as the service visit web service returns them.
 */
public class ServiceVisitListResponse {
    public List<ServiceVisitResponse> servicesVisits;
}
