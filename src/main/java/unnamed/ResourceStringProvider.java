/*
 * Each method hands its arguments unchanged to AndroidResources and returns that result as is,
 * with no caching, checks or conversion, so unknown ids or bad format arguments behave exactly as
 * AndroidResources makes them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * The app's resources as a StringProvider; every lookup is answered by AndroidResources over the
 * same context.
 */
public final class ResourceStringProvider implements StringProvider {

    /**
     * Built once in the constructor and never replaced, so every call goes through the same
     * instance.
     */
    private final AndroidResources resources;

    public ResourceStringProvider(Context context) {
        this.resources = new AndroidResources(context);
    }

    @Override
    public String getString(int resourceId) {
        return resources.getString(resourceId);
    }

    @Override
    public String getFormattedString(int formatId, String... args) {
        return resources.getFormattedString(formatId, args);
    }

    @Override
    public String getFormattedStringFromIds(int formatId, int... args) {
        return resources.getFormattedStringFromIds(formatId, args);
    }

    @Override
    public int getInteger2(int integerId) {
        return resources.getInteger2(integerId);
    }

    @Override
    public InputStream openRawResource2(int rawResourceId) {
        return resources.openRawResource2(rawResourceId);
    }

    @Override
    public int getColor(int colorId) {
        return resources.getColor(colorId);
    }

    /**
     * Takes no id; which drawable comes back is decided entirely by AndroidResources.
     */
    @Override
    public Drawable getDrawable() {
        return resources.getDrawable();
    }
}
