package com.gm.onstar.sdk.request;

import java.util.Arrays;
import java.util.List;

/**
 * Body of the alert command: honk the horn and flash the lights once, with no delay.
 */
public final class AlertRequest {
    public Body alertRequest = new Body();

    public static final class Body {
        public List<String> action = Arrays.asList("Honk", "Flash");
        public int delay = 0;
        public int duration = 1;
    }
}
