package com.gm.sentinel.sdk.models;

/**
 * Body of a Sentinel service response; a failed request carries its error.
 */
public class BaseResponse {
    public Integer httpStatusCode;
    public Error error;

    public static class Error {
        public String code;
        public String description;
    }
}
