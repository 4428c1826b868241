/*
 * Exercises the app's country config, API client config, error mapping, preference store, cache
 * and date helpers. Country tests pick a country on the welcome screen through chooseCountry,
 * since the config util needs one chosen. Error tests build their inputs with the oauth, request
 * and ons helpers and check the resulting error class or code. Tests that change shared state,
 * such as the default locale, demo mode, a system property or the event bus, put it back
 * afterwards.
 */
package unnamed;

import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestPojo;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/**
 * Common parts the screens rest on, driven the way the app builds them: country config, API
 * client config, error mapping, preferences, caches and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonConfigTest {
    /**
     * Captured when the test instance is built and restored after each test, because one test sets
     * the default locale to Japan.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(systemLocale);
    }

    // D2

    @Test
    public void countryChosenOnTheWelcomeScreenGivesItsPhonesAndUrls() {
        chooseCountry("United States");
        CountryConfigUtil util = app().getCountryConfigUtil();

        CountryConfigUtil.Config config = util.getConfigForVehicleMake();
        assertEquals("1-800-555-0111", config.roadside_assistance_phone);
        assertEquals("1-888-555-0100", config.onstar_advisor_toll_free_phone);
        assertEquals("https://owner.example.com/roadside", util.getRoadsideAssistanceUrl(config));
    }

    @Test
    public void countryConfigNeedsAChosenCountry() {
        // Without a chosen country the util cannot be built; the exception message names the
        // missing userSelectedCountry value.
        try {
            app().getCountryConfigUtil();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("userSelectedCountry"));
        }
    }

    @Test
    public void unknownLocaleAndSectionFallBackToTheDefaultGmConfig() {
        chooseCountry("Brazil");
        CountryConfigUtil util = app().getCountryConfigUtil();

        // Japan has no entry here, so both the locale lookup and an unknown section fall back to
        // the default config's registration URL.
        Locale.setDefault(Locale.JAPAN);
        assertEquals("https://owner.example.com/register", util.getConfigForSystemLocale("cadillac").registration_url);
        assertEquals("https://owner.example.com/register", util.getConfig("no-such-brand").registration_url);
    }

    @Test
    public void stagingSettingSelectsTheStagingRoadsideUrl() {
        chooseCountry("United States");
        CountryConfigUtil util = app().getCountryConfigUtil();
        CountryConfigUtil.Config config = util.getConfigForCountry();
        // The fields are set on the returned config object itself, so the result depends only on
        // the preference read below.
        config.allstate_assistance_url = "https://prod";
        config.allstate_assistance_staging_url = "https://staging";

        assertEquals("https://prod", util.getRoadsideAssistanceUrl(config));
        // Setting roadsideAssistanceUrlTypePreference to "STAGING" switches the same config to its
        // staging URL.
        defaults().edit().putString("roadsideAssistanceUrlTypePreference", "STAGING").commit();
        assertEquals("https://staging", util.getRoadsideAssistanceUrl(config));
    }

    // E1

    @Test
    public void activeApiConfigIsTheCustomConfigAtTheServicesBaseUrl() {
        // clearProperty returns the old value, or null when none was set; the finally block puts
        // back only a value that existed, so during the test the base URL comes from the
        // preference alone.
        String property = System.clearProperty(ServiceBaseUrl.KEY);
        try {
            defaults().edit().putString(ServiceBaseUrl.KEY, "http://localhost:9001/").commit();
            Brand config = app().getAppSdkConfigInitializer().getActiveConfig();

            assertEquals("Custom", config.getName());
            assertEquals("http://localhost:9001/", config.getServiceUrl());
            // ServiceBaseUrl.get reads the same setting, so both give the same URL.
            assertEquals(ServiceBaseUrl.get(app()), config.getServiceUrl());
        } finally {
            if (property != null) {
                System.setProperty(ServiceBaseUrl.KEY, property);
            }
        }
    }

    @Test
    public void endpointMissingFromTheSealedConfigFallsBackToTheCustomSettings() {
        // With the PP1 endpoint selected, the URL and client id come from the custom preferences;
        // an endpoint name that matches nothing falls back the same way, and configFor with
        // another name also carries the custom client id.
        defaults().edit().putString("endpointPreference", ServiceIdentifier.PP1.name())
                .putString("urlPreference", "http://localhost:9999/").putString("clientIdPreference", "dev-client")
                .commit();
        ApiClientFactory factory = app().getAppSdkConfigInitializer();

        assertEquals("http://localhost:9999/", factory.getActiveConfig().getServiceUrl());
        assertEquals("dev-client", factory.getActiveConfig().getClientId());
        defaults().edit().putString("endpointPreference", "NoSuchEndpoint").commit();
        assertEquals("http://localhost:9999/", factory.getActiveConfig().getServiceUrl());
        assertEquals("dev-client", factory.configFor("Telenav").getClientId());
    }

    // E9

    @Test
    public void invalidTokenErrorIsPostedWhenThePluginIsLeft() {
        EventBus bus = app().getEventBus();
        Collector collector = new Collector();
        bus.register(collector);
        // execute posts nothing yet; the error is held until a PluginExitEvent appears on the bus.
        InvalidTokenCommand command = new InvalidTokenCommand(bus);
        command.execute();
        assertTrue(collector.errors.isEmpty());

        bus.post(new PluginExitEvent());
        // idle runs pending main-thread work before the count is checked.
        idle();
        assertEquals(1, collector.errors.size());
        assertTrue(collector.errors.get(0) instanceof InvalidTokenError);
        bus.unregister(collector);
    }

    @Test
    public void apiErrorsAreClassifiedByStatusAndOAuthCode() {
        // Demo mode is reset first because several codes map differently in it, as the next test
        // shows.
        DemoMode.getInstance().reset();
        // The status decides before the OAuth code: invalid_client is InvalidClientError at 400
        // but RequestFailedError at 500. The upper-case INVALID_GRANT at 400 is a plain
        // RequestFailedError, and outside demo mode invalid_user_credentials stays
        // UnmappedHttpError.
        assertTrue(ErrorMapper2.mapError(oauth(400, "INVALID_GRANT")) instanceof RequestFailedError);
        assertTrue(ErrorMapper2.mapError(oauth(500, "invalid_client")) instanceof RequestFailedError);
        assertTrue(ErrorMapper2.mapError(oauth(400, "invalid_client")) instanceof InvalidClientError);
        assertTrue(ErrorMapper2.mapError(oauth(400, "invalid_application")) instanceof InvalidApplicationError);
        assertTrue(ErrorMapper2.mapError(oauth(503, null)) instanceof ServiceUnavailableError);
        assertTrue(ErrorMapper2.mapError(new HttpErrorException(401, "x")) instanceof UnmappedHttpError);
        assertTrue(ErrorMapper2.mapError(oauth(401, "invalid_user_credentials")) instanceof UnmappedHttpError);
        assertTrue(ErrorMapper2.mapError(new NetworkException()) instanceof NetworkError);
        assertTrue(ErrorMapper2.mapError(new ForbiddenException()) instanceof ForbiddenError);
        assertTrue(ErrorMapper2.mapError(new HttpStatusException(418, "x")) instanceof HttpStatusError);
    }

    @Test
    public void credentialAndLockErrorsAreMappedOnlyInDemoMode() {
        // Inside demo mode the credential and lock codes get their own errors; user_locked counts
        // as blocked only at 401, and at 403 it becomes UnmappedAuthError. The finally block
        // resets the shared flag even when an assertion fails.
        DemoMode.getInstance().setActive(true);
        try {
            assertTrue(ErrorMapper2.mapError(oauth(401, "invalid_user_credentials")) instanceof InvalidCredentialsError);
            assertTrue(ErrorMapper2.mapError(oauth(403, "no_supported_vehicles")) instanceof AccountBlockedError);
            assertTrue(ErrorMapper2.mapError(oauth(401, "user_locked")) instanceof AccountBlockedError);
            assertTrue(ErrorMapper2.mapError(oauth(403, "user_locked")) instanceof UnmappedAuthError);
            assertTrue(ErrorMapper2.mapError(oauth(401, "invalid_token")) instanceof InvalidTokenError);
        } finally {
            DemoMode.getInstance().reset();
        }
    }

    // E10

    @Test
    public void failuresMapToUserFacingErrorCodes() {
        ErrorMapper mapper = errorMapper();

        // Worked cases: 404 gives "404_1" and an unlisted 418 falls to "709". An ONS-220 error
        // keeps its sub code "220_3" and its label. A TIMEOUT vehicle request gives "707", and a
        // request with no failure type maps to null.
        assertEquals("404_1", ErrorMapper.mapHttpStatus(404, false, false).code);
        assertEquals("709", ErrorMapper.mapHttpStatus(418, false, false).code);
        assertEquals("220_3", mapper.fromOnsError(ons("ONS-220", "220_3")).code);
        assertEquals(R.string.label_error_220_3, mapper.fromOnsError(ons("ONS-220", "220_3")).detailedMessageId);
        assertEquals("707", mapper.fromVehicleRequest(request(FailureType.TIMEOUT, null, null, "lock")).code);
        assertNull(mapper.fromVehicleRequest(request(null, null, null, "lock")));
    }

    @Test
    public void tooManyRequestsPrefersRetryOverNetworkState() {
        // The two flags pick the suffix: the first flag set gives 429_2, the second gives 429_3,
        // and neither gives 429_1.
        assertEquals("429_2", ErrorMapper.mapHttpStatus(429, true, false).code);
        assertEquals("429_3", ErrorMapper.mapHttpStatus(429, false, true).code);
        assertEquals("429_1", ErrorMapper.mapHttpStatus(429, false, false).code);
    }

    @Test
    public void onsErrorsUseTheirCodeLabelOrFallBack() {
        ErrorMapper mapper = errorMapper();

        // The ONS- prefix is stripped, so ONS-104 maps to code 104 and its label. ONS-301 has no
        // label and falls back to the 705_1 text, and an unknown 220 sub code becomes 220_g. The
        // request type START turns 220 into 220_rs, and a code without the prefix is "Unexpected".
        ErrorInfo known = mapper.fromOnsError(ons("ONS-104", null));
        assertEquals("104", known.code);
        assertEquals(R.string.label_error_104, known.detailedMessageId);
        ErrorInfo unknown = mapper.fromOnsError(ons("ONS-301", null));
        assertEquals(R.string.label_error_705_1, unknown.detailedMessageId);
        assertEquals("220_g", mapper.fromOnsError(ons("ONS-220", "220_50")).code);
        assertEquals("220_rs", mapper.mapFailure(ErrorType2.ONSFAILURE, "220", null, "START").code);
        assertEquals("Unexpected", mapper.fromOnsError(ons("none", null)).code);
        // For a navigation request, the ONS code still supplies the detailed text, while the short
        // text is the navigation send-failure message.
        ErrorInfo navigation = mapper.fromVehicleRequest(request(FailureType.ONSFAILURE, 104, null, "sendNavDestination"));
        assertEquals(R.string.label_error_104, navigation.detailedMessageId);
        assertEquals(R.string.navigation_dialog_send_failed, navigation.shortMessageId);
    }

    @Test
    public void networkFailureWithoutWifiIsAConnectivityError() {
        ErrorMapper mapper = errorMapper();
        // Removing the Wi-Fi network info makes a network failure map to 705_2.
        shadowOf((android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, null);

        assertEquals("705_2", mapper.mapFailure(ErrorType2.NETWORKERROR, null, null, null).code);
    }

    // F5

    @Test
    public void preferenceStoreKeepsValuesUnderItsName() {
        // Two stores built with the same name share their values, and a remove through one is seen
        // by the other; a store with a null name does not see them.
        SharedPreferencesStore store = new SharedPreferencesStore(app(), "howtovideos");
        store.putString("video", "charging");
        store.putBoolean("seen", true);
        store.putLong("at", 42L);

        SharedPreferencesStore again = new SharedPreferencesStore(app(), "howtovideos");
        assertEquals("charging", again.getString("video", null));
        assertTrue(again.getBoolean("seen", false));
        assertEquals(42L, again.getLong("at", 0L));
        assertFalse(new SharedPreferencesStore(app(), null).contains("video"));
        again.remove("video");
        assertFalse(store.contains("video"));
    }

    // F7

    @Test
    public void cacheIsSharedAcrossTheAppGraph() {
        // The app returns the same cached data source each time, so the same object comes back; a
        // VIN never stored gives null.
        SubscribedNotifications notifications = new SubscribedNotifications();
        app().getCachedDataSource().putSubscribedNotifications("VIN1", notifications);

        assertSame(notifications, app().getCachedDataSource().getSubscribedNotifications("VIN1"));
        assertNull(app().getCachedDataSource().getSubscribedNotifications("VIN2"));
    }

    // G8

    @Test
    public void serviceDateKeepsItsOwnOffsetDay() {
        // The date keeps its -05:00 offset instead of moving to UTC, so 23:15 on the 4th stays the
        // 4th. One day later is the 5th at the same time and offset, and its month start is day 1.
        DateParser date = DateParser.parse("2019-03-04T23:15:30.000-05:00");

        assertEquals(2019, date.getYear());
        assertEquals(3, date.getMonth());
        assertEquals(4, date.getDay());
        assertEquals(1, date.plusDays(1).getMonthStart().getDay());
        assertEquals("2019-03-05T23:15:30.000-05:00", date.plusDays(1).toString());
    }

    @Test
    public void storedDateIsReadBackAndNowFallsInItsRange() {
        // Round-trips the current time through the stored string format; now falls within the five
        // days from it, and one day later is not yet past.
        DateParser parsed = DateFormats.parse(DateFormats.now());

        assertTrue(DateFormats.isWithin(DateParser.now(), parsed, parsed.plusDays(5)));
        assertFalse(parsed.plusDays(1).isBeforeNow());
        // The space-separated date-and-time form parses to the same instant as the constructor
        // given month 3 for March.
        assertEquals(new DateParser(2019, 3, 4, 23, 15).millis, DateFormats.parse("2019-03-04 23:15").millis);
    }

    /**
     * The greenrobot EventBus finds onEvent by its name, so while registered this collects every
     * posted ResponseHolder, including subclasses such as InvalidTokenError.
     */
    public static class Collector {
        final List<ResponseHolder> errors = new ArrayList<>();

        public void onEvent(ResponseHolder error) {
            errors.add(error);
        }
    }

    private static HttpErrorException oauth(int status, String code) {
        // A null code leaves out the AuthErrorDetail, giving an error with a status only.
        return new HttpErrorException(status, "x", code == null ? null : new AuthErrorDetail(code));
    }

    private static VehicleRequest request(FailureType type, Integer onsCode, String subCode, String requestType) {
        // Only the request type, id "1", failure type, ONS code and sub code are set; every other
        // field is null.
        return new VehicleRequestPojo(null, requestType, null, "1", null, null, type, onsCode, subCode, null);
    }

    private static ErrorResponse ons(String code, String subCode) {
        ErrorResponse response = new ErrorResponse();
        response.error = new ErrorResponse.ErrorDetail();
        response.error.code = code;
        response.error.subCode = subCode;
        return response;
    }

    private static ErrorMapper errorMapper() {
        // Builds a new mapper with the US locale and a fresh LoginState and ResponseParser on each
        // call.
        return new ErrorMapper(app(), Locale.US, new LoginState(app()), new ResponseParser());
    }

    private static DebugApplication app() {
        return (DebugApplication) RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static void chooseCountry(String name) {
        // Launches the app afresh on the welcome screen; a country missing from the first list,
        // such as Brazil, is reached by tapping "South America" first.
        View root = launch(new Intent()).getWindow().getDecorView();
        if (find(root, name) == null) {
            tap(root, "South America");
        }
        tap(root, name);
        // The pick must have been stored, because getCountryConfigUtil needs it.
        assertNotNull(app().getDataSource().getSelectedCountry());
    }
}
