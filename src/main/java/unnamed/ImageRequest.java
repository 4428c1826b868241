package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image to load from a URL into an image view: the placeholder shows while it loads, and the
 * error image (a drawable or a resource id, not both) if it cannot be loaded.
 */
public final class ImageRequest {

    /** Hears whether the image got into the view. */
    public interface Callback {
        void onSuccess();

        void onError();
    }

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The URL each view was last asked to show; touched on the main thread only. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    private final Context context;
    private final String url;
    int placeholderResId;
    public Drawable errorDrawable;
    public int errorResId;

    public ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public final ImageRequest placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Starts loading; the view gets the image, or the error image, on the main thread. */
    public final void into(final ImageView target, final Callback callback) {
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        PENDING.put(target, url);
        if (url == null || url.isEmpty()) {
            showError(target, callback);
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view reused for another request in the meantime keeps that request's image.
                        if (!url.equals(PENDING.get(target))) {
                            return;
                        }
                        if (bitmap != null) {
                            target.setImageBitmap(bitmap);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            showError(target, callback);
                        }
                    }
                });
            }
        });
    }

    private void showError(ImageView target, Callback callback) {
        if (errorDrawable != null) {
            target.setImageDrawable(errorDrawable);
        } else if (errorResId != 0) {
            target.setImageResource(errorResId);
        }
        if (callback != null) {
            callback.onError();
        }
    }

    static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
