package unnamed;

import android.content.Context;

/**
 * HtmlWebView for pages whose images and styles come from the app's assets.
 */
public final class AssetHtmlView extends HtmlWebView {

    public AssetHtmlView(Context context) {
        super(context);
        getSettings().setAllowFileAccess(true);
    }
}
