/*
 * Loads a table of ZoomInfo entries keyed by country code from a raw JSON resource picked by brand
 * region. It answers lookups by the account's country, then the device's country, then a "default"
 * entry. The constructor does the loading and the Gson mapping into a ConcurrentHashMap, so later
 * getZoomInfo calls only read the map.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.ZoomInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class ZoomInfoRegistry {

    private final Context context;
    private final LocaleResolver3 localeProvider;

    private Map<String, ZoomInfo> zoomInfoByCountry;

    public ZoomInfoRegistry(Context context, BrandState brandState, LocaleResolver3 localeProvider) {
        this.context = context;
        this.localeProvider = localeProvider;
        JsonObject zoomInfoJsonObject = loadZoomInfo(brandState.getRegion());
        Gson mapper = new Gson();
        zoomInfoByCountry = mapper.fromJson(zoomInfoJsonObject, new TypeToken<ConcurrentHashMap<String, ZoomInfo>>(){}.getType());
    }

    private JsonObject loadZoomInfo(Region region) {
        InputStreamReader isr = null;
        int rawResource = R.raw.telenavcoordinatesandzoomscalena;

        // EU gets its own resource; NA and every other region use the NA file, the same one preset
        // above.
        switch(region){
            case NA:
                rawResource = R.raw.telenavcoordinatesandzoomscalena;
                break;
            case EU:
                rawResource = R.raw.telenavcoordinatesandzoomscaleeu;
                break;
            default:
                rawResource = R.raw.telenavcoordinatesandzoomscalena;
                break;
        }

        try {
            InputStream is = context.getResources().openRawResource(rawResource);
            isr = new InputStreamReader(is);
            new JsonParser();
            // The root must be a JSON object. The result is its "countriesByCode" child, which is
            // null when that key is absent.
            JsonObject root = JsonParser.parseReader(isr).getAsJsonObject();
            return root.getAsJsonObject("countriesByCode");
        } catch(Resources.NotFoundException nf) {
            nf.printStackTrace();
        } finally {
            try {
                if (isr != null) isr.close();
            }
            catch(IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return null;
    }

    public ZoomInfo getZoomInfo() {
        String accountCountryCode = localeProvider.getAccountCountryCode();
        // Example: an account code of "DE" with a "DE" entry returns that entry. Without one, the
        // device country, such as "FR", is tried next.
        if (accountCountryCode != null && zoomInfoByCountry.containsKey(accountCountryCode)) {
            return zoomInfoByCountry.get(accountCountryCode);
        }

        String deviceCountry = Locale.getDefault().getCountry();
        if (deviceCountry != null && zoomInfoByCountry.containsKey(deviceCountry)) {
            return zoomInfoByCountry.get(deviceCountry);
        }

        // Returns null when the table has no "default" entry.
        return zoomInfoByCountry.get("default");
    }
}
