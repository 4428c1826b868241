package com.gm.onstar.sdk.response;

/**
 * Kinds of failure of an OnStar service request.
 */
public enum ErrorType {
    badGateway,
    connectTimeout,
    gatewayTimeout,
    invalidDemoFile,
    networkError,
    privilegedTokenRequired,
    requestLimitReached,
    serviceUnavailable,
    socketTimeout,
    tokenRequired
}
