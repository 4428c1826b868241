/*
 * Every method forwards its arguments unchanged to one AndroidResources built in the constructor,
 * so results and exceptions are exactly those of AndroidResources.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Resolves resources through a context, as {@link AndroidResources} does.
 */
public final class ContextStringProvider implements StringResolver {
    /**
     * Created once per provider and shared by all the calls below.
     */
    private final AndroidResources resources;

    public ContextStringProvider(Context context) {
        this.resources = new AndroidResources(context);
    }

    @Override
    public final String getString(int resourceId) {
        return resources.getString(resourceId);
    }

    @Override
    public final String getFormattedString(int formatId, String... args) {
        return resources.getFormattedString(formatId, args);
    }

    @Override
    public final String getFormattedStringFromIds(int formatId, int... args) {
        return resources.getFormattedStringFromIds(formatId, args);
    }

    @Override
    public final int getInteger2(int integerId) {
        return resources.getInteger2(integerId);
    }

    @Override
    public final InputStream openRawResource2(int rawResourceId) {
        return resources.openRawResource2(rawResourceId);
    }

    @Override
    public final int getColor(int colorId) {
        return resources.getColor(colorId);
    }

    /**
     * Takes no id; whichever drawable AndroidResources.getDrawable returns is passed back.
     */
    @Override
    public final Drawable getDrawable() {
        return resources.getDrawable();
    }
}
