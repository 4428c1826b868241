/*
 * Robolectric tests that drive unit conversion, unit-set resolution, phone-number formatting and
 * validation, the spoken form of a car phone number, and the headers of REST calls against a local
 * StubServer. Before each test a StubServer is started with port argument 0, the
 * "gemini.api.base_url" property is pointed at it, and a recording interceptor is added to the
 * network interceptors of HttpClientProvider2's client. After each test the interceptor is
 * removed, the property cleared, the server stopped and the default locale restored. Tests look up
 * captured requests by path through lastSent to check headers. Reply, validate, error and logged
 * turn callbacks, Rx streams and log output into values that assertions can check.
 */
package unnamed;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.CommonConfigTest.chooseCountry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.gm.gemini.MainActivity;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.UnitSet;
import com.gm.gemini.model.Vehicle;
import com.gm.plugin.hfc.ui.fullscreen.HfcPhoneInfoBlock;
import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.dealer.GmOcDealerLocateService;
import com.gm.gmoc.service_recommendations.RecommendationsService;
import com.gm.sentinel.enums.ErrorType;
import com.gm.sentinel.sdk.models.SentinelRequestWrapper;
import com.gm.sentinel.sdk.models.SentinelUser;
import com.google.i18n.phonenumbers.NumberParseException;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import rx.Emitter;
import rx.Notification;
import rx.Observable;
import rx.schedulers.Schedulers;
import server.StubServer;
import server.StubState;

/**
 * Units, formatting and web-service plumbing the screens rest on, driven the way the app builds
 * them: unit conversion and the unit system, phone numbers and their spoken form, the headers and
 * tokens of REST calls, the cached client and the connection log.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonFormatTest {
    /**
     * Captured when the test instance is built, so stopServer can undo the Locale.setDefault call
     * made by the fallback test.
     */
    private final Locale systemLocale = Locale.getDefault();
    /**
     * Every request that passes the recorder, in arrival order. Both the recorder and lastSent
     * lock on this list because calls may run on threads other than the test thread.
     */
    private final List<Request> sent = new ArrayList<>();
    /**
     * As an OkHttp network interceptor it sees each request as it goes on the wire, including
     * headers added by application interceptors, and passes it on unchanged.
     */
    private final Interceptor recorder = chain -> {
        synchronized (sent) {
            sent.add(chain.request());
        }
        return chain.proceed(chain.request());
    };
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any service is built, so code that reads this property targets the stub
        // server.
        System.setProperty("gemini.api.base_url", server.baseUrl());
        // One lambda instance is kept in a field, so the remove in stopServer can match it by
        // identity.
        HttpClientProvider2.getHttpClient().networkInterceptors().add(recorder);
    }

    @After
    public void stopServer() {
        HttpClientProvider2.getHttpClient().networkInterceptors().remove(recorder);
        System.clearProperty("gemini.api.base_url");
        server.stop();
        Locale.setDefault(systemLocale);
    }

    // G1

    @Test
    public void measurementIsConvertedToTheUnitsOfTheChosenCountry() throws Exception {
        chooseCountry("United States");
        UnitConverter converter = app().getUnitConversionUtil();

        // 100 km with key "distance" becomes miles for the United States: 100 × 0.621371 =
        // 62.1371.
        UnitConversionResult distance = converter.convert(new UnitConversionResult("distance"), "km", 100.0);
        assertTrue(distance.isConverted);
        assertEquals("mi", distance.targetUnit);
        assertEquals(62.1371, distance.convertedValue, 1e-6);
        // Fuel efficiency inverts: 235.214583 / 10 l/100km = 23.5214583 mpg. The upper-case key is
        // still found.
        UnitConversionResult fuel = converter.convert(new UnitConversionResult("FUELEFFICIENCY"), "l/100km", 10.0);
        assertEquals("mpg", fuel.targetUnit);
        assertEquals(23.5214583, fuel.convertedValue, 1e-6);
        assertEquals("psi", converter.getUnitForMeasurement("Pressure"));
    }

    @Test
    public void valueInTheTargetUnitOrWithoutAConversionStaysUnconverted() {
        chooseCountry("United States");
        UnitConverter converter = app().getUnitConversionUtil();

        // "MI" matches the target unit "mi" despite its case, so the result keeps isConverted
        // false and still names the target unit.
        UnitConversionResult same = converter.convert(new UnitConversionResult("distance"), "MI", 5.0);
        assertFalse(same.isConverted);
        assertEquals("mi", same.targetUnit);
        // An unknown source unit and a measurement missing from the country's config both yield an
        // unconverted result rather than an error. Only getUnitForMeasurement throws, with the key
        // in its message.
        assertFalse(converter.convert(new UnitConversionResult("distance"), "furlong", 5.0).isConverted);
        assertFalse(converter.convert(new UnitConversionResult("weight"), "kg", 5.0).isConverted);
        try {
            converter.getUnitForMeasurement("weight");
            fail();
        } catch (UnitConfigException expected) {
            assertEquals("Measurement key not found: weight", expected.getMessage());
        }
    }

    // G2

    @Test
    public void unitScreenOffersTheCountrysUnitSetsWithItsDefaultChosen() {
        MainActivity main = startIn("United States", "appinfo/showUnitSelection");

        // The view of the screen the route opened. option climbs from each label to its checkable
        // row.
        View shown = current(main).getView();
        assertTrue(option(shown, "English").isChecked());
        assertFalse(option(shown, "Metric").isChecked());
        UnitSetResolver resolver = unitSetResolver();
        // Both the resolved country code and the chosen unit set's code come back as "US" for the
        // United States.
        assertEquals("US", resolver.resolveCountryCode());
        assertEquals("US", resolver.resolveUnitSet().getCode());
    }

    @Test
    public void unitSystemFallsBackToTheDeviceLocaleAndLabelsFollowTheSystem() {
        // With no country chosen yet in this test, the resolver falls back to the device locale:
        // UK gives the IMPERIAL set for GB, and that set is not marked default.
        Locale.setDefault(Locale.UK);
        UnitSet fallback = unitSetResolver().resolveUnitSet();
        assertEquals("IMPERIAL", fallback.getCode());
        assertEquals("GB", fallback.getCountryCode());
        assertFalse(fallback.getIsDefault());
        // With true, the label resource is units_label_imperial_bev. With false, as for Brazil
        // below, the plain label of the system is used.
        assertEquals(R.string.units_label_imperial_bev, UnitsLabelHelper.getUnitsLabel(fallback, true));

        chooseCountry("Brazil");
        UnitSet brazil = unitSetResolver().resolveUnitSet();
        assertEquals("METRIC", brazil.getCode());
        assertEquals("BR", brazil.getCountryCode());
        assertEquals(R.string.units_label_metric, UnitsLabelHelper.getUnitsLabel(brazil, false));
        assertTrue(new UnitSystemChecker(app().getDataSource(), null).usesImperialUnits());
        // 2500 m ÷ 1000 = 2.5 km. A value already in "KM" passes through unchanged whatever the
        // case of the unit.
        assertEquals(2.5, DistanceUnits.toKilometers(2500, "m"), 1e-9);
        assertEquals(2.5, DistanceUnits.toKilometers(2.5, "KM"), 1e-9);
    }

    // G3

    @Test
    public void phoneNumberIsFormattedForItsRegion() throws Exception {
        PhoneNumberFormatter formatter = new PhoneNumberFormatter();

        // A US number given with dashes comes back in national display form.
        assertEquals("(313) 555-0100", formatter.formatNational("313-555-0100", "US"));
        // The explicit +1 prefix overrides the DE default region, so the number is shown in US
        // national form.
        assertEquals("(313) 555-0100", formatter.formatForDisplay("+1 313 555 0100", "DE"));
        // For a German number the trunk 0 is dropped and +49 is prefixed: "030 12345678" becomes
        // "+493012345678".
        assertEquals("+493012345678", formatter.formatE164("030 12345678", "DE"));
        try {
            // Too short to parse. The test expects a NumberParseException of type NOT_A_NUMBER,
            // not a formatted string.
            formatter.formatNational("12", "US");
            fail();
        } catch (NumberParseException expected) {
            assertEquals(NumberParseException.ErrorType.NOT_A_NUMBER, expected.getErrorType());
        }
    }

    // G4

    @Test
    public void phoneNumbersAreValidatedForTheAccountCountry() {
        PhoneNumberValidator validator = new PhoneNumberValidator(new PhoneNumberFormatter(), app().getLocaleProvider());

        // One valid number is enough. Null, empty and blank-only fields count as absent rather
        // than invalid, so exactly one VALID_PHONE_NUMBERS event results.
        assertEquals(Arrays.asList(new PhoneNumberEvent(PhoneNumberEvent.EventType.VALID_PHONE_NUMBERS)),
                validate(validator, "313-555-0100", null, "", "  "));
        // With every field absent, the single event is ERROR_NO_PHONE_NUMBERS.
        assertEquals(Arrays.asList(new PhoneNumberEvent(PhoneNumberEvent.EventType.ERROR_NO_PHONE_NUMBERS)),
                validate(validator, null, "", " ", null));
        // "555" sits in the work slot. The validator then emits one error event per type in the
        // order PHONE, OTHER, WORK, MOBILE, which differs from the argument order phone, work,
        // mobile, other. Only WORK, the slot holding the bad number, has true.
        assertEquals(Arrays.asList(
                PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.PHONE, false),
                PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.OTHER, false),
                PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.WORK, true),
                PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.MOBILE, false)),
                validate(validator, "313-555-0100", "555", null, null));
        assertFalse(new PhoneNumberFormatter().isPossibleNumber("abc", "US"));
    }

    // G7

    @Test
    public void carPhoneNumberIsSpelledDigitByDigitForSpeech() {
        MainActivity main = startIn("United States", "dashboard/show");
        AccountManager store = app().getDataSource();
        // The account carries empty tokens. It is only needed so a vehicle can be saved under it
        // and selected.
        Account owner = store.saveAccount(new TokenAccount(StubState.USERNAME, new AuthTokens(null, null)));
        store.saveVehicle(vehicleWithPhone("1G1FZ6S00L4100001", "313-555-0100"), owner);
        store.setSelectedAccountKey(owner.getAccountKey());
        // The phone block reads the selected account and VIN, so both must be set before it is
        // built.
        store.setSelectedVin("1G1FZ6S00L4100001");

        // Built with a null attribute set and attached to the activity's content view, so it
        // inflates and binds the phone number.
        HfcPhoneInfoBlock block = new HfcPhoneInfoBlock(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(block);
        View number = find(block, "313-555-0100");
        assertNotNull(number);
        // Each digit is followed by a space and each hyphen is kept without one, so "313-555-0100"
        // is read out digit by digit.
        assertEquals("3 1 3 -5 5 5 -0 1 0 0 ", number.getContentDescription().toString());
    }

    /**
     * A dynamic proxy of the Vehicle interface that answers only the VIN getters, the phone and
     * the make. Methods returning primitive boolean get false and everything else gets null. A
     * method with any other primitive return type would throw when that null is unboxed.
     */
    private static Vehicle vehicleWithPhone(String vin, String phone) {
        return (Vehicle) Proxy.newProxyInstance(Vehicle.class.getClassLoader(), new Class<?>[] {Vehicle.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getVin":
                        case "getVinProtected":
                            return vin;
                        case "getPhone":
                            return phone;
                        case "getMake":
                            return "CHEVROLET";
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    // E3

    @Test
    public void ownerCenterCallsCarryLocaleClientAndRealmHeaders() throws Exception {
        chooseCountry("United States");
        Config config = app().getOCSDKConfig();
        // Locale.CANADA_FRENCH yields the language "fr" for Accept-Language and "fr_CA" for the
        // locale header.
        RecommendationsService recommendations = new RecommendationsServiceFactory(config,
                app().getAppSdkConfigInitializer(), app().getRegionEntitlement()).recommendationsService(Locale.CANADA_FRENCH);

        Reply<CommandResponse> reply = new Reply<>();
        recommendations.getRecommendations(new HashMap<String, String>(), reply);
        assertNotNull(reply.await().value);
        Request sent = lastSent("/api/v1/recommendations");
        assertEquals("fr", sent.header("Accept-Language"));
        assertEquals("fr_CA", sent.header("locale"));
        assertEquals(config.getClientApplicationId(), sent.header("clientApplicationID"));
        // For the United States the realm header names region NA, and these calls carry no
        // Authorization header.
        assertEquals("region=NA", sent.header("Authorization-Realm"));
        assertNull(sent.header("Authorization"));

        Reply<List<Dealer>> dealers = new Reply<>();
        new DealerLocateServiceFactory(config, app().getAppSdkConfigInitializer(), app().getRegionEntitlement())
                .createDealerLocateService(Locale.US).searchDealers(null, null, null, null, dealers);
        assertFalse(dealers.await().value.isEmpty());
        // The dealer call built with Locale.US carries "en_US" in its locale header.
        assertEquals("en_US", lastSent("/ownercenter/v1/dealers").header("locale"));
    }

    @Test
    public void realmNamesTheRegionOfTheChosenCountry() {
        chooseCountry("Brazil");
        Reply<CommandResponse> reply = new Reply<>();
        new RecommendationsServiceFactory(app().getOCSDKConfig(), app().getAppSdkConfigInitializer(), app().getRegionEntitlement())
                .recommendationsService(new Locale("pt", "BR")).getRecommendations(new HashMap<String, String>(), reply);
        reply.await();

        Request sent = lastSent("/api/v1/recommendations");
        // Choosing Brazil switches the realm to region SA. The locale header follows the locale
        // passed to the factory.
        assertEquals("region=SA", sent.header("Authorization-Realm"));
        assertEquals("pt_BR", sent.header("locale"));
    }

    // E4

    @Test
    public void sentinelCallsCarryTheBearerTokenOfTheAccount() {
        // The stub server issues a real access token for the known test user, so the bearer header
        // can be compared exactly.
        String token = server.state().login(StubState.USERNAME, StubState.PASSWORD).get("access_token").getAsString();

        // getThreshold returns an Observable. Blocking on its single item makes the request
        // complete before lastSent looks for it.
        assertFalse(SentinelRestServiceFactory.createRestService(server.baseUrl(), token,
                new OkClient(HttpClientProvider2.getHttpClient())).getThreshold().toBlocking().single().isEmpty());
        Request sent = lastSent("/api/thresholds");
        assertEquals("Bearer " + token, sent.header("Authorization"));
        assertEquals("application/json", sent.header("Accept"));

        // An unknown token is refused. error pulls out the terminal throwable, which must be a
        // SentinelRequestException whose error type is tokenRequired.
        Throwable refused = error(SentinelRestServiceFactory.createRestService(server.baseUrl(), "expired",
                new OkClient(HttpClientProvider2.getHttpClient())).sendData(new SentinelRequestWrapper((SentinelUser) null)));
        assertEquals(ErrorType.tokenRequired, ((SentinelRequestException) refused).errorInfo.errorType);
    }

    // E5

    @Test
    public void adapterForAnEndpointSendsItsCallsThere() {
        String token = server.state().login(StubState.USERNAME, StubState.PASSWORD).get("access_token").getAsString();
        // Immediate schedulers run the call on the calling thread, so the schedulers exposed by
        // the factory change no threads in this test.
        RestAdapterFactory2 factory = new RestAdapterFactory2(new AuthorizationInterceptor(token),
                Schedulers.immediate(), Schedulers.immediate());

        RemoteOnStarService.Api api = factory.createRestAdapter(server.baseUrl()).create(RemoteOnStarService.Api.class);
        AccountResponse account = api.getAccount().subscribeOn(factory.subscribeScheduler)
                .observeOn(factory.observeScheduler).toBlocking().single();
        assertEquals(StubState.ACCOUNT_NO, account.account.accountNo);
        // The bearer header here comes from the AuthorizationInterceptor handed to the factory.
        assertEquals("Bearer " + token, lastSent("/api/v1/account").header("Authorization"));
    }

    // E6

    @Test
    public void cachedClientReachesTheServicesAndItsCacheIsCleared() {
        // The app's client provider, whose client keeps a response cache on disk.
        HttpClientProvider provider = app().getServiceCacheUtil();
        GmOcDealerLocateService dealers = new RestAdapter.Builder().setEndpoint(server.baseUrl())
                .setClient(provider.createClient()).build().create(GmOcDealerLocateService.class);

        Reply<List<Dealer>> reply = new Reply<>();
        dealers.searchDealers(null, null, null, null, reply);
        assertFalse(reply.await().value.isEmpty());
        assertTrue(provider.cacheDir.getPath().endsWith("GeminiCache"));
        // A successful dealer search leaves entries in the cache directory. clearCache must empty
        // it to zero entries.
        assertTrue(provider.cacheDir.list().length > 0);

        provider.clearCache();
        assertEquals(0, provider.cacheDir.list().length);
    }

    // E8

    @Test
    public void eachRequestLogsHowItIsConnected() throws Exception {
        // ShadowLog keeps entries across calls, so it is cleared first and only this request's
        // lines are compared.
        ShadowLog.clear();
        // The same interceptor type is registered as a network and an application interceptor.
        // Together they log exactly the three lines below under the tag "RemoteHttp".
        okhttp3.OkHttpClient client = HttpClientBuilders.okClientBuilder(null)
                .addNetworkInterceptor(new HttpLogInterceptor()).addInterceptor(new HttpLogInterceptor()).build();
        // Try-with-resources closes the okhttp3 response and releases its connection.
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "ownercenter/v1/dealers").build()).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals(Arrays.asList("---| HTTP GET " + server.baseUrl() + "ownercenter/v1/dealers",
                "Connected to 127.0.0.1 over unencrypted HTTP", "---| END HTTP"), logged());

        ShadowLog.clear();
        // OkHttp 2's clone copies the settings and interceptor lists of the shared client,
        // including the recorder. The loggers added next therefore never reach the shared client.
        com.squareup.okhttp.OkHttpClient legacy = HttpClientProvider2.getHttpClient().clone();
        legacy.interceptors().add(new LegacyHttpLogInterceptor());
        legacy.networkInterceptors().add(new LegacyHttpLogInterceptor());
        assertEquals(200, legacy.newCall(new Request.Builder().url(server.baseUrl() + "ownercenter/v1/dealers").build())
                .execute().code());
        // The legacy logger yields the same three lines, with the connection line in the middle.
        assertEquals(3, logged().size());
        assertEquals("Connected to 127.0.0.1 over unencrypted HTTP", logged().get(1));
    }

    /**
     * Messages logged under "RemoteHttp", in the order they were written.
     */
    private static List<String> logged() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RemoteHttp")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * materialize turns the terminal event into a Notification, which is always emitted, so last()
     * finds one. The assertion requires it to be an error and hands back its throwable.
     */
    private static Throwable error(Observable<?> call) {
        Notification<?> end = call.materialize().last().toBlocking().single();
        assertTrue(end.isOnError());
        return end.getThrowable();
    }

    /**
     * Scans every recorded request and keeps the latest whose URL path equals the argument
     * exactly. If none matches, it fails with the path as the message.
     */
    private Request lastSent(String path) {
        Request found = null;
        synchronized (sent) {
            for (Request request : sent) {
                if (request.url().getPath().equals(path)) {
                    found = request;
                }
            }
        }
        assertNotNull(path, found);
        return found;
    }

    /** The answer of a Retrofit callback, delivered on the main looper. */
    private static final class Reply<T> implements RecommendationsService.RecommendationsCallback<T> {
        /**
         * Written by success or failure. done tells await that either one has run.
         */
        T value;
        RetrofitError failure;
        boolean done;

        @Override
        public void success(T t, Response response) {
            value = t;
            done = true;
        }

        @Override
        public void failure(RetrofitError error) {
            failure = error;
            done = true;
        }

        /**
         * Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper after each
         * sleep so a queued callback can run. It then asserts the callback arrived and rethrows a
         * Retrofit failure as an AssertionError.
         */
        Reply<T> await() {
            for (int i = 0; i < 100 && !done; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                idle();
            }
            assertTrue(done);
            if (failure != null) {
                throw new AssertionError(failure.getMessage(), failure);
            }
            return this;
        }
    }

    /**
     * Arguments go into PhoneNumbers.of in the order phone, work, mobile, other.
     */
    private static List<PhoneNumberEvent> validate(PhoneNumberValidator validator, String phone, String work,
            String mobile, String other) {
        PhoneNumberValidator.PhoneNumbers numbers = PhoneNumberValidator.PhoneNumbers.of(phone, work, mobile, other);
        // The PhoneNumberValidator$1 emitter action is wrapped with a BUFFER backpressure mode, so
        // every event is kept until toList collects them all after completion.
        @SuppressWarnings("unchecked")
        Observable<PhoneNumberEvent> events = Observable.create(new PhoneNumberValidator$1(validator, numbers),
                Emitter.BackpressureMode.BUFFER);
        return events.toList().toBlocking().single();
    }

    /**
     * Climbs the parent chain from the view showing the label to the first Checkable ancestor. It
     * throws if none exists below the root.
     */
    private static Checkable option(View view, String text) {
        View row = find(view, text);
        while (!(row instanceof Checkable)) {
            row = (View) row.getParent();
        }
        return (Checkable) row;
    }

    private static UnitSetResolver unitSetResolver() {
        return new UnitSetResolver(app().getDataSource(), app().getRegionCountryConfigUtil(), app().getLocaleProvider());
    }

    /**
     * The application under Robolectric must be a DebugApplication, or this cast fails.
     */
    private static DebugApplication app() {
        return (DebugApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the first screen, taps the label of the country, and finishes the screen that tap
     * led to. It then launches again with the route extra and returns the activity that launch
     * leads to.
     */
    private static MainActivity startIn(String country, String route) {
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), country);
        next(splash).finish();
        return next(launch(new Intent().putExtra(MainActivity.EXTRA_ROUTE, route)));
    }
}
