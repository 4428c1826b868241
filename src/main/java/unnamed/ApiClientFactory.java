package unnamed;

import android.text.TextUtils;

import com.gm.gemini.auth.config.ServiceClientInfo;
import com.gm.gemini.auth.config.ServiceJSON;
import com.gm.gemini.auth.config.ServiceSDKConfigImpl;
import com.gm.gemini.model.Make;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

/**
 * Builds the per-service client configs from an encrypted JSON resource and picks the active one
 * from stored preferences.
 */
public class ApiClientFactory {
    private static final String TAG = "yl";

    public final Map<String, Brand> configsByName = new HashMap<>();
    public final Map<Make, String> appIdsByMake = new HashMap<>();
    public String equipKey;
    private InputStream configStream;
    private InputStream keyStream;
    private final ServiceIdentifier defaultEndpoint;
    private final Make make;
    private final boolean isRelease;
    private final AppSettings preferences;

    // Decrypts the bundled service configuration and loads it.
    public ApiClientFactory(InputStream configStream, InputStream keyStream, ServiceIdentifier defaultEndpoint, Make make, String name, AppSettings preferences) {
        // equipKey stays "-1" if decryption or parsing throws, because the catch below leaves it
        // untouched.
        this.equipKey = "-1";
        this.configStream = configStream;
        this.keyStream = keyStream;
        this.defaultEndpoint = defaultEndpoint;
        this.make = make;
        // Any name other than "release", compared case-insensitively, selects the non-release
        // client id and secret.
        isRelease = name.equalsIgnoreCase("release");
        this.preferences = preferences;
        // The decryptor reads the key stream in its constructor, so the key is read before the
        // config stream is touched.
        ConfigDecryptor decryptor = new ConfigDecryptor(this.keyStream);
        try {
            InputStream inputStream = decryptor.decrypt(this.configStream);
            GsonBuilder mapperBuilder = new GsonBuilder();
            // JSON keys are matched in lower_case_with_underscores form.
            mapperBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            Gson mapper = mapperBuilder.create();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            ServiceJSON json = (ServiceJSON) mapper.fromJson(new JsonReader(inputStreamReader), ServiceJSON.class);
            equipKey = json.equipKey;
            // Runs after equipKey is set; an exception inside it leaves configsByName partly
            // filled.
            loadConfigs(json);
        } catch (Exception ignored) {
        }
    }

    // Falls back to the default endpoint when the stored preference yields no config.
    public final Brand getActiveConfig() {
        Brand config = null;
        try {
            AppSettings settings = preferences;
            // An unknown stored name makes valueOf throw IllegalArgumentException; config then
            // stays null and the default endpoint is used.
            ServiceIdentifier serviceIdentifier = ServiceIdentifier.valueOf(
                    settings.sharedPreferences.getString("endpointPreference", settings.serviceEndpoint.name()));
            config = configsByName.get(serviceIdentifier.name());
            // Custom never comes from the JSON; it is rebuilt on each call from five stored
            // strings, the URL defaulting to the services' setting and the others to "".
            if (ServiceIdentifier.Custom.equals(serviceIdentifier)) {
                config = customConfig();
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        // Also covers a known identifier missing from the map; if the default endpoint is missing
        // too, the Custom config is used.
        if (config == null) {
            config = configFor(defaultEndpoint.name());
        }
        return config;
    }

    /**
     * The client config of that name. The bundled service configuration is sealed; where it gives
     * no config of that name, the Custom config of the developer settings is used.
     */
    public final Brand configFor(String name) {
        Brand config = configsByName.get(name);
        return config != null ? config : customConfig();
    }

    // The base URL defaults to the setting that points the app at its services.
    private Brand customConfig() {
        AppSettings customSettings = preferences;
        String baseUrl = ServiceBaseUrl.get(customSettings.sharedPreferences);
        return new ServiceSDKConfigImpl(ServiceIdentifier.Custom.name(),
                customSettings.sharedPreferences.getString("urlPreference", baseUrl),
                customSettings.sharedPreferences.getString("clientIdPreference", ""),
                customSettings.sharedPreferences.getString("clientSecretPreference", ""),
                customSettings.sharedPreferences.getString("customRequiredClientScope", ""),
                customSettings.sharedPreferences.getString("customOptionalClientScope", ""));
    }

    /**
     * A brand without a client id or secret borrows them from brandClientInfo, keyed by the
     * lower-cased make name; if none is found, only that brand is skipped.
     */
    private void loadConfigs(ServiceJSON json) {
        for (Brand brand : json.configs) {
            try {
                if (TextUtils.isEmpty(brand.getClientId()) || TextUtils.isEmpty(brand.getClientSecret())) {
                    ServiceClientInfo info = json.brandClientInfo.get(make.name().toLowerCase());
                    if (info != null) {
                        ServiceSDKConfigImpl impl = new ServiceSDKConfigImpl(
                                brand.getName(),
                                brand.getServiceUrl(),
                                info.getClientId(isRelease),
                                info.getClientSecret(isRelease),
                                brand.getRequiredClientScope(),
                                brand.getOptionalClientScope()
                        );
                        configsByName.put(brand.getName(), impl);
                    } else {
                        throw new IllegalArgumentException("Missing client info for " + make.name());
                    }
                } else {
                    // A later entry with the same name replaces an earlier one.
                    configsByName.put(brand.getName(), brand);
                }
            } catch (IllegalArgumentException e) {
                new StringBuilder("Error populating service sdk map: ").append(e.getMessage());
            }
        }
        // Added after the brand loop, so it replaces a brand with the same name.
        Brand telenavConfig = json.telenavConfig;
        configsByName.put(telenavConfig.getName(), telenavConfig);
        // Raw cast: every element must implement BrandAppId. A repeated make keeps its last app
        // id.
        for (BrandAppId brandAppId : (List<BrandAppId>) (List) json.facebookAppIds) {
            appIdsByMake.put(brandAppId.getMake(), brandAppId.getAppId());
        }
    }
}
