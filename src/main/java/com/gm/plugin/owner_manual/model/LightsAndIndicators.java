package com.gm.plugin.owner_manual.model;

import java.io.Serializable;
import java.util.List;

/**
 * The lights and indicators section of the owner manual: one page per light or indicator.
 */
public class LightsAndIndicators implements Serializable {
    public List<LightsAndIndicatorsPage> liPages;
}
