package com.gm.sentinel.enums;

/**
 * Kinds of failure of a Sentinel service request.
 */
public enum ErrorType {
    connectTimeout,
    invalidRequest,
    networkError,
    privilegedTokenRequired,
    requestLimitReached,
    socketTimeout,
    tokenRequired,
    unexpectedResponse
}
