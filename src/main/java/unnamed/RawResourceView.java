/*
 * Content view that opens a raw resource as a stream and hands it to the inherited loader.
 */
package unnamed;

import android.content.Context;

public final class RawResourceView extends StreamContentView {
    public RawResourceView(Context context) {
        super(context);
    }

    public final void setRawRes(int rawResId) {
        loadContent(getResources().openRawResource(rawResId));
    }
}
