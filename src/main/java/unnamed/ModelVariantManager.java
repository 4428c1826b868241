/*
 * Manages a per-vehicle choice of model variant. Variants for the current vehicle are read from a
 * JSON file in variantDataSource, keyed year, then make, then model, where each model holds an
 * array of objects mapping a display name to a stored value. The chosen value is kept in
 * sharedPreferenceFacade under the hash of the vehicle's VIN, and getModelWithVariant combines it
 * with the model name. Variants apply only in the EU and NA regions. fetchList downloads a fresh
 * file into the data source and reports the outcome through a VariantsLoadedEvent on eventBus.
 */
package unnamed;

import com.activeandroid.util.IOUtils;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import android.util.Log;
import com.google.common.base.Optional;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonStreamParser;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class ModelVariantManager {
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final PreferenceStore sharedPreferenceFacade;
    private final InverseCondition unauthenticatedUserEntitlement;
    private final RegionResolver regionEntitlement;
    private final EventBus eventBus;
    private final VariantDataSource variantDataSource;
    private final OkHttpClient okHttpClient;
    private final Config ocSdkConfig;

    /**
     * Filled on first use by initializeModelVariants and never reset, so it reflects whichever
     * vehicle was current at that point. An empty result is cached the same way, unless reading
     * the variant file failed, in which case the next use parses again.
     */
    private Map<String, String> modelVariants;
    private boolean variantReadFailed;

    public ModelVariantManager(Provider<Optional<Vehicle>> vehicleProvider,
                               PreferenceStore sharedPreferenceFacade,
                               InverseCondition unauthenticatedUserEntitlement,
                               RegionResolver regionEntitlement,
                               EventBus eventBus,
                               VariantDataSource variantDataSource,
                               OkHttpClient okHttpClient,
                               Config ocSdkConfig) {
        this.vehicleProvider = vehicleProvider;
        this.sharedPreferenceFacade = sharedPreferenceFacade;
        this.unauthenticatedUserEntitlement = unauthenticatedUserEntitlement;
        this.regionEntitlement = regionEntitlement;
        this.eventBus = eventBus;
        this.variantDataSource = variantDataSource;
        this.okHttpClient = okHttpClient;
        this.ocSdkConfig = ocSdkConfig;
    }

    /**
     * The cheap region and saved-value checks run first, and && short-circuits, so the variant
     * file is parsed only when both of them pass.
     */
    public boolean isVariantNeeded() {
        return shouldUseModelVariants()
                && !hasSavedModelVariant()
                && hasModelVariants();
    }

    private boolean shouldUseModelVariants() {
        return regionEntitlement.isRegion(Region.EU)
                || regionEntitlement.isRegion(Region.NA);
    }

    /**
     * Stores the value mapped to the display name under the current VIN hash. A name that is not
     * in the map looks up null.
     */
    public void onSelectModelVariant(String variantDisplayName) {
        if (hasModelVariants()) {
            sharedPreferenceFacade.putString(getVinHash(), modelVariants.get(variantDisplayName));
        }
    }

    public void removeModelVariant() {
        sharedPreferenceFacade.remove(getVinHash());
    }

    /**
     * A stored value starting with "_" is a suffix: model "Alpha Beta" with "_x" gives "Alpha_x".
     * Any other non-empty value replaces the model entirely. With nothing stored, EU users for
     * whom unauthenticatedUserEntitlement is not met get the first word only, and everyone else
     * gets the full model.
     */
    public String getModelWithVariant(Vehicle vehicle) {
        if (shouldUseModelVariants()) {
            String modelVariant = getModelVariant();
            if (modelVariant.startsWith("_")) {
                return getFirstWordInModel(vehicle) + modelVariant;
            } else if (!modelVariant.isEmpty()) {
                return modelVariant;
            } else if (!unauthenticatedUserEntitlement.isMet() && regionEntitlement.isRegion(Region.EU)) {
                return getFirstWordInModel(vehicle);
            } else {
                return vehicle.getModel();
            }
        } else {
            return vehicle.getModel();
        }
    }

    /**
     * Returns "" both when nothing is stored and through the getString default.
     */
    public String getModelVariant() {
        if (hasSavedModelVariant()) {
            return sharedPreferenceFacade.getString(getVinHash(), "");
        }
        return "";
    }

    public String getModelVariant(Vehicle vehicle) {
        if (hasSavedModelVariant(vehicle)) {
            return sharedPreferenceFacade.getString(getVinHash(vehicle), "");
        }
        return "";
    }

    /**
     * Display names come back in file order, because the map is a LinkedHashMap filled in array
     * order.
     */
    public String[] getAvailableVariants() {
        initializeModelVariants();
        return modelVariants.keySet().toArray(new String[modelVariants.keySet().size()]);
    }

    private boolean hasModelVariants() {
        initializeModelVariants();
        return modelVariants.size() > 0;
    }

    /**
     * The flag is cleared before parsing so that getMakeFromJson can set it again if this attempt
     * fails too.
     */
    private void initializeModelVariants() {
        if (modelVariants == null || variantReadFailed) {
            variantReadFailed = false;
            modelVariants = parseModelVariants();
        }
    }

    /**
     * Without a current vehicle an empty map is returned and cached. Because variantReadFailed
     * stays false, no later call retries.
     */
    private Map<String, String> parseModelVariants() {
        if (vehicleProvider.get().isPresent()) {
            return parseModelVariantsFrom(vehicleProvider.get().get());
        }
        return Collections.emptyMap();
    }

    /**
     * The model key goes through the same first-word rule as getModelWithVariant. A missing year,
     * make or model field, a failed read, or an absent model key all give an empty map.
     */
    private Map<String, String> parseModelVariantsFrom(Vehicle vehicle) {
        JsonObject makeJsonObject = getMakeFromJson(vehicle);
        if (makeJsonObject == null || !makeJsonObject.has(normalize(getModel(vehicle)))) {
            return Collections.emptyMap();
        }
        return parseModelVariantsFrom(vehicle, makeJsonObject);
    }

    private Map<String, String> parseModelVariantsFrom(Vehicle vehicle, JsonObject makeJson) {
        Map<String, String> modelVariants = new LinkedHashMap<>();
        for (JsonElement jsonValue : makeJson.getAsJsonArray(normalize(getModel(vehicle)))) {
            addVariant(modelVariants, jsonValue);
        }
        return modelVariants;
    }

    private String getModel(Vehicle vehicle) {
        if (!unauthenticatedUserEntitlement.isMet() && regionEntitlement.isRegion(Region.EU)) {
            return getFirstWordInModel(vehicle);
        }
        return vehicle.getModel();
    }

    private String getFirstWordInModel(Vehicle vehicle) {
        String model = vehicle.getModel();
        return model != null ? model.trim().split(" ")[0] : "";
    }

    // Only the first entry of each variant object is used.
    private void addVariant(Map<String, String> modelVariants, JsonElement jsonValue) {
        for (Map.Entry<String, JsonElement> item : jsonValue.getAsJsonObject().entrySet()) {
            // The key is the display name and the value is the stored string. A display name
            // repeated in a later element overwrites the earlier value but keeps its original
            // position, as LinkedHashMap does on re-insertion.
            modelVariants.put(item.getKey(), item.getValue().getAsString());
            return;
        }
    }

    /**
     * Returns null without opening the stream when year, model or make is missing. Any exception
     * while parsing marks the read as failed so the next use retries, and the reader is closed
     * quietly in every case.
     */
    private JsonObject getMakeFromJson(Vehicle vehicle) {
        JsonObject makeJsonObject = null;
        if (hasMakeModelYear(vehicle)) {
            InputStreamReader jsonReader = new InputStreamReader(variantDataSource.openInputStream());

            try {
                makeJsonObject = getMakeJsonObject(vehicle, jsonReader);
            } catch (Exception e) {
                variantReadFailed = true;
                Log.w(getClass().getName(), "Unable to read model variants", e);
            } finally {
                IOUtils.closeQuietly(jsonReader);
            }
        }
        return makeJsonObject;
    }

    private boolean hasMakeModelYear(Vehicle vehicle) {
        return vehicle.getYear() != null
                && vehicle.getModel() != null
                && vehicle.getMake() != null;
    }

    private JsonObject getMakeJsonObject(Vehicle vehicle, InputStreamReader jsonReader) {
        JsonStreamParser reader = new JsonStreamParser(jsonReader);
        if (reader.hasNext()) {
            // Only the first JSON value in the stream is read, then root[year][make] is looked up
            // with both keys lowercased and trimmed, so make " Brand X " becomes "brand x". A root
            // that is not an object throws, and getMakeFromJson catches it.
            JsonObject models = getJsonObjectForKey(getJsonObjectForKey(reader.next().getAsJsonObject(), normalize(vehicle.getYear())), normalize(vehicle.getMake()));
            if (models != null) {
                return models;
            }
        }
        return null;
    }

    private String normalize(String value) {
        return safelyLowercase(value).trim();
    }

    private String safelyLowercase(String value) {
        return value != null ? value.toLowerCase(Locale.US) : "";
    }

    /**
     * Returns null instead of throwing, so lookups can be chained and a missing year
     * short-circuits the make lookup.
     */
    private JsonObject getJsonObjectForKey(JsonObject object, String key) {
        if (object != null && object.has(key)) {
            return object.getAsJsonObject(key);
        } else {
            return null;
        }
    }

    public boolean hasSavedModelVariant() {
        return sharedPreferenceFacade.contains(getVinHash());
    }

    public boolean hasSavedModelVariant(Vehicle vehicle) {
        return sharedPreferenceFacade.contains(getVinHash(vehicle));
    }

    /**
     * The preference key is the decimal string of the VIN's String.hashCode. It is null when there
     * is no current vehicle or the vehicle has no VIN.
     */
    private String getVinHash() {
        if (vehicleProvider.get().isPresent()) {
            Vehicle vehicle = vehicleProvider.get().get();
            if (vehicle.getVin() != null) {
                return String.valueOf(vehicle.getVin().hashCode());
            }
        }
        return null;
    }

    private String getVinHash(Vehicle vehicle) {
        if (vehicle.getVin() != null) {
            return String.valueOf(vehicle.getVin().hashCode());
        }

        return null;
    }

    /**
     * The request is asynchronous and its result arrives only as a VariantsLoadedEvent from the
     * callback. The URL depends on the region.
     */
    public void fetchList() {
        Request request = new Request.Builder().url(modelVariantUrl()).build();
        okHttpClient.newCall(request).enqueue(new ModelVariantCallback());
    }

    /**
     * A 200 response streams the body into the data source's destination and then posts a success
     * event. A non-200 code, an IOException during the copy, or a network failure all go through
     * postVariantsEvent.
     */
    final class ModelVariantCallback implements Callback {
        @Override
        public final void onResponse(Response response) throws IOException {
            try {
                if (response.code() == 200) {
                    BufferedSink sink = null;
                    BufferedSource bufferedSource = null;
                    try {
                        sink = Okio.buffer(Okio.sink(variantDataSource.getDestination()));
                        bufferedSource = response.body().source();
                        sink.writeAll(bufferedSource);
                        sink.flush();
                    } finally {
                        IOUtils.closeQuietly(sink);
                        IOUtils.closeQuietly(bufferedSource);
                    }
                    // Posted only after the copy has finished and both streams are closed.
                    eventBus.post(new VariantsLoadedEvent());
                } else {
                    IOUtils.closeQuietly(response.body());
                    postVariantsEvent();
                }
            } catch (IOException e) {
                postVariantsEvent();
            }
        }

        @Override
        public final void onFailure(Request request, IOException e) {
            postVariantsEvent();
        }

        /**
         * If the data source already holds data, success is still reported so the existing file
         * can be used. Otherwise the event carries failed = true.
         */
        private void postVariantsEvent() {
            if (variantDataSource.hasData()) {
                eventBus.post(new VariantsLoadedEvent());
            } else {
                VariantsLoadedEvent event = new VariantsLoadedEvent();
                event.failed = true;
                eventBus.post(event);
            }
        }
    }

    /**
     * Drops the stored choice for the current VIN when its value is no longer among the parsed
     * values. Because "" is compared when nothing is stored, an empty map also triggers the
     * removal.
     */
    public void removeInvalidModelVariants() {
        initializeModelVariants();
        if (!modelVariants.values().contains(getModelVariant())) {
            removeModelVariant();
        }
    }

    /**
     * EU uses its own URL, and every other region, NA included, uses the default.
     */
    private String modelVariantUrl() {
        if (regionEntitlement.isRegion(Region.EU)) {
            return ocSdkConfig.getEuModelVariantUrl();
        } else {
            return ocSdkConfig.getDefaultModelVariantUrl();
        }
    }
}
