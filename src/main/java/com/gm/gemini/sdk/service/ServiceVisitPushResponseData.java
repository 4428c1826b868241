package com.gm.gemini.sdk.service;

/**
 * Payload of a service visit push message. Receiving one is what matters to the app; none of its
 * content is read.
 */
public class ServiceVisitPushResponseData {
}
