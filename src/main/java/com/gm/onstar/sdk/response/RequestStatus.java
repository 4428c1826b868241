package com.gm.onstar.sdk.response;

/**
 * State of a remote command request as the OnStar service reports it.
 */
public enum RequestStatus {
    inProgress,
    success,
    failure,
    networkError,
    retryTimeout,
    unexpectedResponse,
    unknown
}
