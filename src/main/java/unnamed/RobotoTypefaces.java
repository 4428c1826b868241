/*
 * Loads the four Roboto font weights from the app assets and caches each one in its own static
 * field. The first request for a weight reads its asset file, and later requests reuse the cached
 * Typeface. FontWeight pairs each weight with its asset file name and maps integer indexes to
 * weights. getTypeface needs the context only when a weight is not cached yet.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class RobotoTypefaces {
    private static Typeface mediumTypeface = null;
    private static Typeface lightTypeface = null;
    private static Typeface boldTypeface = null;
    private static Typeface regularTypeface = null;

    public enum FontWeight {
        REGULAR("Roboto-Regular.ttf"),
        LIGHT("Roboto-Light.ttf"),
        MEDIUM("Roboto-Medium.ttf"),
        BOLD("Roboto-Bold.ttf");

        final String fileName;

        FontWeight(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Maps 1 to LIGHT, 2 to MEDIUM and 3 to BOLD; every other value, including 0, negatives
         * and 4, yields REGULAR.
         */
        public static FontWeight fromIndex(int which) {
            switch (which) {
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

    /**
     * Each case fills its own cache field on first use; the default branch repeats the REGULAR
     * case.
     */
    public static Typeface getTypeface(Context context, FontWeight fontWeight) {
        switch (fontWeight) {
            case REGULAR:
                if (regularTypeface == null) {
                    regularTypeface =
                            Typeface.createFromAsset(context.getAssets(), FontWeight.REGULAR.fileName);
                }
                return regularTypeface;
            case LIGHT:
                if (lightTypeface == null) {
                    lightTypeface =
                            Typeface.createFromAsset(context.getAssets(), FontWeight.LIGHT.fileName);
                }
                return lightTypeface;
            case MEDIUM:
                if (mediumTypeface == null) {
                    mediumTypeface =
                            Typeface.createFromAsset(context.getAssets(), FontWeight.MEDIUM.fileName);
                }
                return mediumTypeface;
            case BOLD:
                if (boldTypeface == null) {
                    boldTypeface =
                            Typeface.createFromAsset(context.getAssets(), FontWeight.BOLD.fileName);
                }
                return boldTypeface;
            default:
                if (regularTypeface == null) {
                    regularTypeface =
                            Typeface.createFromAsset(context.getAssets(), FontWeight.REGULAR.fileName);
                }
                return regularTypeface;
        }
    }
}
