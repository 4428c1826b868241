package com.gm.gemini.auth.config;

import com.gm.gemini.model.Make;

import java.util.List;
import java.util.Map;

import unnamed.BrandAppId;

/**
 * The bundled service configuration: the equipment key, the config of each service and of
 * Telenav, the client info of each brand keyed by the lower-case make name, and the Facebook app
 * id of each make.
 */
public class ServiceJSON {

    public String equipKey;
    public List<ServiceSDKConfigImpl> configs;
    public ServiceSDKConfigImpl telenavConfig;
    public Map<String, ServiceClientInfo> brandClientInfo;
    public List<FacebookAppId> facebookAppIds;

    public static class FacebookAppId implements BrandAppId {
        private Make make;
        private String appId;

        @Override
        public Make getMake() {
            return this.make;
        }

        @Override
        public String getAppId() {
            return this.appId;
        }
    }
}
