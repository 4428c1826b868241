/*
 * Holds one service's client settings as six strings set by the constructor and returns them
 * unchanged through the Brand getters.
 */
package com.gm.gemini.auth.config;

import unnamed.Brand;

/**
 * Client config of one service: its name, URL, client credentials and space-separated required
 * and optional scopes.
 */
public class ServiceSDKConfigImpl implements Brand {

    /**
     * The fields are private but not final; nothing in this class changes them after construction.
     */
    private String name;
    private String serviceUrl;
    private String clientId;
    private String clientSecret;
    private String requiredClientScope;
    private String optionalClientScope;

    public ServiceSDKConfigImpl(String name, String serviceUrl, String clientId, String clientSecret, String requiredClientScope, String optionalClientScope) {
        this.name = name;
        this.serviceUrl = serviceUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.requiredClientScope = requiredClientScope;
        this.optionalClientScope = optionalClientScope;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getServiceUrl() {
        return this.serviceUrl;
    }

    @Override
    public String getClientId() {
        return this.clientId;
    }

    @Override
    public String getClientSecret() {
        return this.clientSecret;
    }

    /**
     * The scope string is returned whole; a caller needing single scopes splits it on spaces
     * itself, and a null stored value comes back as null.
     */
    @Override
    public String getRequiredClientScope() {
        return this.requiredClientScope;
    }

    @Override
    public String getOptionalClientScope() {
        return this.optionalClientScope;
    }
}
