package com.gm.plugin.owner_manual.model;

import java.io.Serializable;

/**
 * One light or indicator of the owner manual: its title, its image and the page that explains
 * it. isImageResourceId tells whether img names a bundled drawable rather than a file.
 */
public class LightsAndIndicatorsPage implements Serializable {
    public String title;
    public String img;
    public String link;
    public boolean isImageResourceId;
}
