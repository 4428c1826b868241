package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callback that is handed an InputStream to read, or told by onError that the download failed.
 * consume may fail with IOException.
 */
public interface InputStreamConsumer {
    void consume(InputStream input) throws IOException;

    void onError();
}
