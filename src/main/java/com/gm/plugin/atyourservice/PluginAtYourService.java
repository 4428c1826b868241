package com.gm.plugin.atyourservice;

import unnamed.BaseCardPlugin;

/**
 * The At Your Service offers plugin. It has no screens of its own in this app, so it registers no
 * routes.
 */
public final class PluginAtYourService extends BaseCardPlugin {

    @Override
    protected void initializeSupportedRoutes() {
    }

    @Override
    public String getId() {
        return "atyourservice";
    }
}
