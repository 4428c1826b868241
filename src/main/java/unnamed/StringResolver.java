package unnamed;

import android.graphics.drawable.Drawable;

import java.io.InputStream;

public interface StringResolver {

    String getString(int resourceId);

    String getFormattedString(int formatId, String... args);

    String getFormattedStringFromIds(int formatId, int... args);

    int getInteger2(int integerId);

    InputStream openRawResource2(int rawResourceId);

    int getColor(int colorId);

    Drawable getDrawable();

    default String getString(final int formatId, final String... args) {
        return getFormattedString(formatId, args);
    }

    /** Formats with the strings of the given resource ids as arguments. */
    default String getString(final int formatId, final int... args) {
        return getFormattedStringFromIds(formatId, args);
    }

    /** Formats with the strings of the given resource ids as arguments. */
    default String getFormattedString(final int formatId, final int... args) {
        return getFormattedStringFromIds(formatId, args);
    }

    default String formatString(final int formatId, final String... args) {
        return getFormattedString(formatId, args);
    }

    default String resolve(final int resourceId) {
        return getString(resourceId);
    }

    default InputStream openRawResource(final int rawResourceId) {
        return openRawResource2(rawResourceId);
    }
}
