package unnamed;

import android.content.Context;

/**
 * Starts image requests for a context: each load is a new {@link ImageRequest} for one URL.
 */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
