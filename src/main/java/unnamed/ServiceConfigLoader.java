package unnamed;

import com.gm.gemini.model.Make;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the client configuration of the connect service from its JSON stream once, when built.
 */
public class ServiceConfigLoader {
    private final ClientConfig activeConfig;

    public ServiceConfigLoader(InputStream connectStream, InputStream launcherIconStream, String brandName, Make brand,
            String brandCode, AppSettings appSettings) {
        try {
            this.activeConfig = new Gson().fromJson(new InputStreamReader(connectStream, StandardCharsets.UTF_8), ClientConfig.class);
        } finally {
            closeQuietly(connectStream);
            closeQuietly(launcherIconStream);
        }
    }

    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            // nothing to do: the stream is not read again
        }
    }

    public final ClientConfig getActiveConfig() {
        return this.activeConfig;
    }
}
