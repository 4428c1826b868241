/*
 * Reads the whole defaultpluginorder raw resource as text and parses it as JSON. It returns the
 * array stored under the android object at the key equal to the region's enum name, with each
 * element converted to a string. Read and parse failures are wrapped in the nested checked
 * ResourceLoadException, and the stream is closed whether or not an error occurs.
 */
package unnamed;

import android.content.Context;

import com.gm.gemini.model.Region;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the values listed for a region in a raw JSON resource.
 *
 */
public final class RegionResourceLoader {
    private int resourceId = R.raw.defaultpluginorder;
    private Context context;

    public RegionResourceLoader(Context context) {
        this.context = context;
    }

    public final String[] loadRegionValues(Region region) throws ResourceLoadException {
        InputStream inputStream = this.context.getResources().openRawResource(resourceId);
        if (inputStream == null) {
            throw new ResourceLoadException("No resource with id: " + resourceId);
        }
        try {
            String jsonString = readStreamAsString(inputStream);
            // Expects the shape {"android": {"<region name>": [...]}}; a missing key throws
            // JSONException, which is wrapped below.
            return toStringArray(new JSONObject(jsonString).getJSONObject("android").getJSONArray(region.name()));
        } catch (IOException e) {
            throw new ResourceLoadException("Error while reading file", e);
        } catch (JSONException e) {
            throw new ResourceLoadException("Error while parsing JSON", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // A close failure is only printed, so it does not replace the result or the
                // exception from the try block.
                e.printStackTrace();
            }
        }
    }

    private static String[] toStringArray(JSONArray jsonArray) throws JSONException {
        String[] stringArray = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            // toString keeps non-string elements as text; for example, the number 3 becomes "3".
            stringArray[i] = jsonArray.get(i).toString();
        }
        return stringArray;
    }

    private static String readStreamAsString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads one byte at a time until -1 marks the end; the variable holds a byte value, not a
        // count.
        int size = inputStream.read();
        while (size != -1) {
            byteArrayOutputStream.write(size);
            size = inputStream.read();
        }
        // Decodes with the platform default charset.
        return new String(byteArrayOutputStream.toByteArray());
    }

    public static final class ResourceLoadException extends Exception {
        public ResourceLoadException(String detailMessage) {
            super(detailMessage);
        }

        public ResourceLoadException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }
}
