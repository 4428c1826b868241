package com.gm.gemini.auth.config;

import java.util.List;
import java.util.Map;

/**
 * The bundled service configuration: the equipment key, the config of each service, and the
 * client info of each brand keyed by the lower-case make name.
 */
public class ServiceJSON {

    public String equipKey;
    public List<ServiceSDKConfigImpl> configs;
    public Map<String, ServiceClientInfo> brandClientInfo;
}
