package com.gm.energyassistant.datamodels;

import com.google.gson.Gson;

/**
 * The app's running mode as told to the JS: whether it runs in the foreground.
 */
public class JsonRunningMode {
    private boolean appForeground;

    public void setAppForeground(boolean appForeground) {
        this.appForeground = appForeground;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
