package com.gm.gmoc.service_visit.model;

/**
 * The answer of the service visit web service to approving pending line items.
 */
public class PendingApprovalResponse {
}
