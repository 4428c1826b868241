package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an HTML page read from a stream, such as a raw resource.
 */
public class StreamContentView extends HtmlWebView {

    public StreamContentView(Context context) {
        super(context);
    }

    /**
     * Reads the whole stream as UTF-8 and closes it. A read failure shows an empty page.
     */
    protected final void loadContent(InputStream stream) {
        String text;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            while ((read = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            text = buffer.toString("UTF-8");
        } catch (IOException e) {
            text = "";
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
        content = prepareHtml(text);
        loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null);
    }
}
