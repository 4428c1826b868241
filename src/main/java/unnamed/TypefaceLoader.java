/*
 * Maps a small style enum onto RobotoTypefaces font weights and fetches the typeface for a style.
 * The class itself cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The Roboto typefaces of the Android Auto screens, by style.
 */
public final class TypefaceLoader {

    /**
     * Private, so only the static lookup is used.
     */
    private TypefaceLoader() {
    }

    public enum TypefaceStyle {
        REGULAR(RobotoTypefaces.FontWeight.REGULAR),
        LIGHT(RobotoTypefaces.FontWeight.LIGHT),
        MEDIUM(RobotoTypefaces.FontWeight.MEDIUM),
        BOLD(RobotoTypefaces.FontWeight.BOLD);

        /**
         * The weight passed to RobotoTypefaces for this style.
         */
        final RobotoTypefaces.FontWeight fontWeight;

        TypefaceStyle(RobotoTypefaces.FontWeight fontWeight) {
            this.fontWeight = fontWeight;
        }

        /** The style of a layout's typeface attribute: 1 light, 2 medium, 3 bold, else regular. */
        public static TypefaceStyle fromValue(int value) {
            // Unexpected values, e.g. 0 or 7, fall back to REGULAR rather than failing.
            switch (value) {
                case 1:
                    return LIGHT;
                case 2:
                    return MEDIUM;
                case 3:
                    return BOLD;
                default:
                    return REGULAR;
            }
        }
    }

    public static Typeface getTypeface(Context context, TypefaceStyle style) {
        // A null style throws here when its weight is read.
        return RobotoTypefaces.getTypeface(context, style.fontWeight);
    }
}
