package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * The open source acknowledgements of the app, shown from the asset "acknowledgements.html".
 */
public class AcknowledgementsFragment extends HtmlAssetFragment {
    static final String ACKNOWLEDGEMENTS_ASSET = "acknowledgements.html";

    @Override
    public String getTitle() {
        return getString(R.string.app_info_label_acknowledgements);
    }

    /**
     * A missing or unreadable asset leaves the page empty.
     */
    @Override
    public HtmlTemplate getHtmlTemplate() {
        HtmlTemplate template = new HtmlTemplate();
        try (InputStream in = getActivity().getAssets().open(ACKNOWLEDGEMENTS_ASSET)) {
            template.html = Okio.buffer(Okio.source(in)).readUtf8();
        } catch (IOException e) {
            template.html = null;
        }
        return template;
    }
}
