/*
 * A JSON-mapped model of a video list response, in which each field is bound to its JSON key
 * through the JsonField and JsonName annotations. The accessors on Video replace missing values
 * with defaults, either an empty string or zero, so callers don't need to check for null. Sources
 * are tried in list order, and a rank that can't be parsed counts as 0.
 */
package com.gm.plugin.howtovideos.sdk.model;

import java.util.List;
import java.util.Objects;

import unnamed.JsonField;
import unnamed.JsonName;

public class BrightcoveResponse {
    @JsonField
    @JsonName(value = "videos")
    public List<Video> videos;

    public static class Source {
        @JsonField
        @JsonName(value = "src")
        public String src;
    }
    public static class Video {
        @JsonField
        @JsonName(value = "custom_fields")
        public CustomField customField;
        @JsonField
        @JsonName(value = "duration")
        public Integer duration;
        @JsonField
        @JsonName(value = "name")
        public String name;
        @JsonField
        @JsonName(value = "sources")
        public List<Source> sources;
        @JsonField
        @JsonName(value = "thumbnail")
        public String thumbnail;

        /**
         * This returns the first non-null src in list order. For example, sources [src=null,
         * src="a", src="b"] give "a". A null or empty list, or a list in which every src is null,
         * gives "".
         */
        public String getDefaultSourceUrl() {
            if (sources != null && !sources.isEmpty()) {
                // first source with a URL wins
                for (Source source : sources) {
                    if (source.src != null) {
                        return source.src;
                    }
                }
            }
            return "";
        }

        public String getName() {
            return Objects.toString(name, "");
        }

        public String getDefaultThumbnailUrl() {
            return Objects.toString(thumbnail, "");
        }

        public Integer getDurationInMilliseconds() {
            // A missing duration gives 0. The stored value is returned unchanged, with no unit
            // conversion.
            return duration != null ? duration : Integer.valueOf(0);
        }

        /**
         * The rank arrives as a string and is parsed here. For example, "2.5" gives 2.5, while a
         * non-numeric value such as "abc" or a missing custom field or rank gives 0.0.
         */
        public Float getRank() {
            try {
                if (customField != null) {
                    if (customField.rank != null) {
                        return Float.valueOf(customField.rank);
                    }
                }
            } catch (NumberFormatException ex) {
                return Float.valueOf(0.0F);
            }
            return Float.valueOf(0.0F);
        }
    }

    public static class CustomField {
        @JsonField
        @JsonName(value = "rank")
        public String rank;
    }
}
