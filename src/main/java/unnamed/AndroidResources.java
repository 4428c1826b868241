/*
 * Resolves app resources through an Android Context: plain and formatted strings, integers,
 * colors, raw streams and one fixed marker drawable. getString reads raw resources as UTF-8 text
 * through openRawResource2 and Okio. getFormattedStringFromIds first resolves each argument id
 * through getString, so a raw-resource argument is inlined as its full text content.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

public final class AndroidResources implements StringResolver {

    private final Context context;

    public AndroidResources(final Context context) {
        this.context = context;
    }

    /** A raw resource gives its content as text, any other resource its string. */
    @Override
    public final String getString(final int resourceId) {
        // The resource type name chooses the path: an id from res/raw reports "raw" and is read as
        // text, while any other type goes to Context.getString.
        if ("raw".equals(this.context.getResources().getResourceTypeName(resourceId))) {
            try (InputStream raw = openRawResource2(resourceId)) {
                return Okio.buffer(Okio.source(raw)).readUtf8();
            } catch (IOException e) {
                // A read failure yields empty text rather than an exception; try-with-resources
                // closes the stream on both paths.
                return "";
            }
        }
        return this.context.getString(resourceId);
    }

    @Override
    public final String getFormattedString(final int formatId, final String... args) {
        // Casting to Object[] spreads the strings as separate format arguments instead of passing
        // one array argument.
        return this.context.getString(formatId, (Object[])args);
    }

    @Override
    public final int getInteger2(final int integerId) {
        return context.getResources().getInteger(integerId);
    }

    @Override
    public final InputStream openRawResource2(final int rawResourceId) {
        return context.getResources().openRawResource(rawResourceId);
    }

    @Override
    public final int getColor(final int colorId) {
        return ContextCompat.getColor(this.context, colorId);
    }

    @Override
    public final String getFormattedStringFromIds(final int formatId, final int... args) {

        final String[] strings = new String[args.length];

        for (int i = 0; i < strings.length; i++) {
            // Example: a format "%1$s in %2$s" with two ids receives the two resolved strings in
            // the same order as the ids.
            strings[i] = getString(args[i]);
        }

        return getFormattedString(formatId, strings);
    }

    @Override
    public final Drawable getDrawable() {
        return ContextCompat.getDrawable(this.context, R.drawable.map_marker_ddg);
    }
}
