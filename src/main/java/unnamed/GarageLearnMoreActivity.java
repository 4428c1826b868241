/*
 * Shows the garage explanation page as an HTML asset, with the vehicle make filled in.
 * onContentReady injects the presenter and points its loader back at this fragment.
 * getHtmlTemplate reads the raw page through presenter.loader, so it must run after
 * onContentReady. loadRawResource reads a raw resource as UTF-8 text and falls back to an empty
 * string on failure.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import com.activeandroid.util.IOUtils;
import com.gm.gemini.sdk.service.MyGMFirebaseInstanceIDService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import okio.Okio;

public class GarageLearnMoreActivity extends HtmlAssetFragment implements RawResourceReader.RawResourceLoader {
    /**
     * Injected in onContentReady. Its loader is this fragment, and its resources field supplies
     * the make.
     */
    RawResourceReader presenter;

    @Override
    public final void onContentReady() {
        GaragePlugin.getComponent().inject(this);
        this.presenter.loader = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracks the screen view once per creation.
        MessengerAnalytics.trackScreen(R.string.analytics_garage_learn_more);
    }

    @Override
    public final HtmlTemplate getHtmlTemplate() {
        HtmlTemplate template = new HtmlTemplate();
        String html = this.presenter.loader.loadRawResource(R.raw.garage_explained);
        // The escaped placeholder is replaced with the lower-cased make enum name. Locale.US
        // keeps the device locale from changing the letters.
        String[] patterns = new String[]{"&lt;Chevrolet, Buick, Cadillac, GMC&gt;"};
        String country = this.presenter.resources.getMake().name().toLowerCase(Locale.US);
        template.html = html;
        template.patterns = patterns;
        template.replacements = new String[]{country};
        return template;
    }

    @Override
    public final String getTitle() {
        return this.getString(R.string.garage_button_label_learn_more);
    }

    /**
     * The stream is closed in finally whether reading succeeds or fails. An I/O or
     * missing-resource error yields an empty string instead of an exception.
     */
    @Override
    public final String loadRawResource(int resId) {
        InputStream rawResourceStream = null;

        String html;
        try {
            Resources resources = this.getResources();
            rawResourceStream = resources.openRawResource(resId);
            html = Okio.buffer(Okio.source(rawResourceStream)).readUtf8();
            return html;
        } catch (IOException | Resources.NotFoundException e) {
            String tag = MyGMFirebaseInstanceIDService.TAG;
        } finally {
            IOUtils.closeQuietly(rawResourceStream);
        }

        html = "";
        return html;
    }
}
