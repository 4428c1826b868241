package com.gm.gemini.plugin_common_resources.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that shows a page bundled in the app's assets.
 */
public class AssetWebView extends WebView {
    static final String ASSET_BASE = "file:///android_asset/";

    public AssetWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the asset at the given path, e.g. "legal/terms.html". */
    public void setContent(String assetPath) {
        loadUrl(ASSET_BASE + assetPath);
    }
}
