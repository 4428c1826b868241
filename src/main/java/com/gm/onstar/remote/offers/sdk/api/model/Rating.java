/*
 * A rating with type, unit and value strings; the getters extract a type label and a number,
 * returning null or -1 when parsing fails.
 */
package com.gm.onstar.remote.offers.sdk.api.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Rating {

    public static final float STAR_RATING_MAX = 5;

    @SuppressWarnings("FieldCanBeLocal")
    private static final Pattern TYPE_PATTERN = Pattern.compile("(\\w[0-9a-zA-Z ]+)");

    /**
     * Must match the whole value: digits, an optional dot and at most one decimal digit, so 4.5
     * gives 4.5 and 4.55 gives -1.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final Pattern VALUE_PATTERN = Pattern.compile("([0-9]+\\.?[0-9]?)");

    String type;

    String unit;

    String value;

    public float getLeadValue() {
        try {
            Matcher matcher = VALUE_PATTERN.matcher(this.value);
            if ( matcher.matches() ) {
                String numberString = matcher.group(0);
                float number = Float.valueOf(numberString);
                return number;
            }
            return -1;
        }catch (Exception e){
            return -1;
        }
    }

    /**
     * The whole type must be a word character followed by at least one letter, digit or space, so
     * one-character types yield null.
     */
    public String getLeadType() {

        try {
            Matcher matcher = TYPE_PATTERN.matcher(this.type);
            if (matcher.matches()) {
                String numberString = matcher.group(0);
                return numberString;
            }
            return null;
        }catch (Exception e){
            return null;
        }
    }
}
