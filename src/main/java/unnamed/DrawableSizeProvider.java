/*
 * Reports the intrinsic pixel width or height of a drawable resource, loading the drawable anew on
 * every call; drawables without an intrinsic size report -1.
 */
package unnamed;

import android.content.Context;

public final class DrawableSizeProvider implements DrawableSizeSource {
    private final Context context;

    public DrawableSizeProvider(Context context) {
        this.context = context;
    }

    @Override
    public final int getWidth(int drawableRes) {
        return this.context.getResources().getDrawable(drawableRes).getIntrinsicWidth();
    }

    @Override
    public final int getHeight(int drawableRes) {
        return this.context.getResources().getDrawable(drawableRes).getIntrinsicHeight();
    }
}
