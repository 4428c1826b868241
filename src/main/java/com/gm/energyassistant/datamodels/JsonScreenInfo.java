package com.gm.energyassistant.datamodels;

import com.google.gson.Gson;

/**
 * The web view's screen measurements as told to the JS: width and height in density-independent
 * pixels and the device pixel ratio.
 */
public class JsonScreenInfo {
    private final int width;
    private final int height;
    private final float pixelRatio;

    public JsonScreenInfo(int width, int height, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonScreenInfo)) {
            return false;
        }
        JsonScreenInfo info = (JsonScreenInfo) other;
        return width == info.width && height == info.height && Float.compare(pixelRatio, info.pixelRatio) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * width + height) + Float.floatToIntBits(pixelRatio);
    }
}
