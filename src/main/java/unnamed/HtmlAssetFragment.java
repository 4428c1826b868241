/*
 * Gives HeaderFragment a web-view content built from the subclass's HtmlTemplate. Each pattern is
 * replaced by the matching replacement, and the result is loaded with the asset folder as its base
 * URL.
 */
package unnamed;

import android.view.View;

/**
 * A fragment that fills an html template and loads it into its view
 *
 */
public abstract class HtmlAssetFragment extends HeaderFragment {
    @Override
    protected final View createContentView() {
        new AssetPreloader();
        HtmlWebView assetWebView = new AssetHtmlView(getActivity());
        HtmlTemplate template = getHtmlTemplate();
        String templateFilled = template.html;
        if (templateFilled != null) {
            String[] templatePatterns = template.patterns;
            if (templatePatterns != null) {
                for (int i = 0; i < templatePatterns.length; i++) {
                    // replaceAll treats each pattern as a regular expression and reads $ and
                    // backslash in the replacement specially. replacements needs at least as many
                    // entries as patterns, or indexing fails.
                    templateFilled = templateFilled.replaceAll(
                            templatePatterns[i], template.replacements[i]);
                }
            }
            if (templateFilled != null) {
                assetWebView.content = HtmlWebView.prepareHtml(templateFilled);
                assetWebView.loadDataWithBaseURL("file:///android_asset/", assetWebView.content,
                        "text/html", "UTF-8", null);
            }
        }

        return assetWebView;
    }

    public abstract HtmlTemplate getHtmlTemplate();
}
