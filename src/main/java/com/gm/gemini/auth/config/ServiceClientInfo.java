package com.gm.gemini.auth.config;

/**
 * Client id and secret of one brand, with one pair for release builds and one for all others.
 */
public class ServiceClientInfo {

    private String releaseClientId;
    private String releaseClientSecret;
    private String debugClientId;
    private String debugClientSecret;

    public String getClientId(boolean release) {
        return release ? this.releaseClientId : this.debugClientId;
    }

    public String getClientSecret(boolean release) {
        return release ? this.releaseClientSecret : this.debugClientSecret;
    }
}
