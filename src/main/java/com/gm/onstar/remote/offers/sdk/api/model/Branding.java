/*
 * Holds the colors and background image URI used to style content, as four plain strings.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

public class Branding {
    public String background_image_uri;
    public String background_color;
    public String title_color;
    public String font_color;

    public Branding() {}

    /**
     * Stores every argument as given, with no checks, so any of them may be null.
     */
    public Branding(String background_image_uri, String background_color, String title_color, String font_color) {
        this.background_image_uri = background_image_uri;
        this.background_color = background_color;
        this.title_color = title_color;
        this.font_color = font_color;
    }

    @Override
    public String toString() {
        // Lists all four fields, each wrapped in single quotes; a null field prints as null.
        return "Branding{" +
                "background_image_uri='" + background_image_uri + '\'' +
                ", background_color='" + background_color + '\'' +
                ", title_color='" + title_color + '\'' +
                ", font_color='" + font_color + '\'' +
                '}';
    }
}
