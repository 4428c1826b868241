package com.gm.gemini;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.gm.gemini.data.model.PersistedAccount;
import com.gm.gemini.data.model.PersistedVehicle;
import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMAccountService;
import com.gm.gemini.sdk.service.MyGMVehicleService;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import server.StubState;
import unnamed.AcceptanceUpdate;
import unnamed.AccessToken;
import unnamed.AccountManager;
import unnamed.AccountRepository;
import unnamed.AccountState;
import unnamed.AppDependencies;
import unnamed.AuthCredentials;
import unnamed.AuthTokens;
import unnamed.DebugApplication;
import unnamed.DemoConfig;
import unnamed.DemoMode;
import unnamed.LoginSource;
import unnamed.R;
import unnamed.ServiceBaseUrl;

/** Drives the app under Robolectric the way the tests of its screens share. */
public final class AppDriver {
    /** The packages of the app, its web clients and the web services' stand-in. */
    private static final Pattern CODE = Pattern.compile("(unnamed|com\\.gm|server|com\\.squareup|okhttp3|retrofit|rx)\\..*");

    private AppDriver() {
    }

    /** Starts the web services' stand-in on a free port and points the app at it. */
    public static StubServer serve() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServiceBaseUrl.KEY, server.baseUrl());
        return server;
    }

    /**
     * Stops the stand-in, if one still runs, and forgets its address; ends the worker threads that
     * the app and its intent services left waiting, as the end of the app's process does.
     */
    public static void stopServing(StubServer server) throws ReflectiveOperationException {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(ServiceBaseUrl.KEY);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("android.os.HandlerThread")
                    && (thread.getName().isEmpty() || thread.getName().startsWith("IntentService["))) {
                thread.getClass().getMethod("quit").invoke(thread);
            }
        }
    }

    /** Gives the phone an Android id, as every device has, unless it has one. */
    public static void identifyDevice() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        }
    }

    /** Starts the launcher activity with the intent's extras and data. */
    public static Activity launch(Intent intent) {
        identifyDevice();
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the main activity that the activity started. */
    public static MainActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Launches the app on its first run and picks the country, returning the main screen it opens. */
    public static MainActivity pickCountry(String country) {
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), country);
        return next(splash);
    }

    /** The screen that the main activity shows. */
    public static Fragment current(MainActivity main) {
        return main.getNavigator().getCurrentFragment();
    }

    /** Runs what waits on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background work finish and its results reach the main thread: waits until the main
     * thread and every other thread have been quiet for a while, for two seconds at most.
     */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 80 && quiet < 6; i++) {
            Thread.sleep(25);
            idle();
            quiet = busy() ? 0 : quiet + 1;
        }
    }

    /**
     * Settles, then goes on settling until the state of the subject holds, for a minute at most, and
     * returns the subject.
     */
    public static <T> T settle(T subject, Predicate<T> state) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000L;
        settle();
        while (!state.test(subject) && System.currentTimeMillis() < deadline) {
            settle();
        }
        return subject;
    }

    /**
     * Whether another thread runs the app's, its clients' or the stand-in's code, or an Rx
     * scheduler waits for delayed work, or the main thread has work queued.
     */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread()
                    || state != Thread.State.RUNNABLE && state != Thread.State.TIMED_WAITING) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (state == Thread.State.RUNNABLE && CODE.matcher(name).matches()
                        || name.endsWith("DelayedWorkQueue") && thread.getKey().getName().matches("Rx(Computation|Io|NewThread)Scheduler-\\d+")) {
                    return true;
                }
            }
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Taps the list row that shows the text. */
    public static void tap(View view, String text) {
        View row = find(view, text);
        assertNotNull(text, row);
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Clicks the view that takes the taps for the text on the main activity's screen. */
    public static void tap(MainActivity main, String label) {
        click(current(main).getView(), label);
    }

    /** Clicks the nearest view around the text that takes clicks. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " " + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first text view below the view that shows the text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type below the view. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the text views below the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Gives the phone a dialer. */
    public static void installDialer() {
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
    }

    /** Confirms the dial dialog and returns the number the dialer opened with. */
    public static String confirmDial() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial;
        do {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(dial);
        } while (!Intent.ACTION_DIAL.equals(dial.getAction()));
        return dial.getDataString();
    }

    /** The app's store of accounts. */
    public static AccountManager accounts() {
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getDataSource();
    }

    /** Selects a signed-in account of the country. */
    public static void storeAccount(String countryCode) {
        AccessToken token = new AccessToken("token", "id", 1800, "Bearer", "onstar", "",
                new AccessToken.OnstarAccountInfo(countryCode, "1234"), null);
        Account account = accounts().findAccountByLogin("jdoe", new AuthTokens(new AuthCredentials("id"), token));
        accounts().setSelectedAccountKey(account.getAccountKey());
    }

    /** The app's dependency graph. */
    public static AppDependencies services() {
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getServices();
    }

    /**
     * Signs in the stand-in's user the way a login stores it: the account with its tokens, the
     * session that the app's calls use and the session's sources; the account is selected.
     */
    public static Account storeSession(StubState state) {
        JsonObject tokens = state.login(StubState.USERNAME, StubState.PASSWORD);
        String accessToken = tokens.get("access_token").getAsString();
        String idToken = tokens.get("id_token").getAsString();
        String scope = tokens.get("scope").getAsString();
        Account account = accounts().findAccountByLogin(StubState.ACCOUNT_NO, new AuthTokens(new AuthCredentials(idToken),
                new AccessToken(accessToken, idToken, 1800, "Bearer", scope, "", null, null)));
        AccountRepository vault = services().getAuthVault();
        vault.saveAccountInfo(account.getAccountKey(), new AccountState(accessToken, false, System.currentTimeMillis() + 1800000L, scope));
        DemoConfig config = new DemoConfig(StubState.ACCOUNT_NO, LoginSource.onstar);
        vault.saveDemoConfig(account.getAccountKey(), config);
        accounts().setSelectedAccountKey(account.getAccountKey());
        DemoMode.getInstance().setActive(true);
        DemoMode.getInstance().setState(config);
        return account;
    }

    /** Stores the vehicle for the selected account with the commands it takes, and selects it. */
    public static Vehicle storeVehicle(Vehicle vehicle, String... commands) {
        AccountManager store = accounts();
        if (vehicle instanceof PersistedVehicle) {
            ((PersistedVehicle) vehicle).account = (PersistedAccount) store.getSelectedAccount();
        }
        Vehicle saved = store.saveVehicle(vehicle, store.getSelectedAccount());
        for (String command : commands) {
            store.saveCommand(() -> command, saved);
        }
        store.setSelectedVin(saved.getVin());
        return saved;
    }

    /**
     * The dashboard of the United States after signing in from the log-in card with the stand-in's
     * user, once the account's vehicles are synced and its first vehicle is picked in the garage.
     */
    public static MainActivity signedIn() throws InterruptedException {
        MainActivity main = signedIn(pickCountry("United States"), StubState.USERNAME);
        // The sync ends by requesting the account, whose answer carries the customer id.
        long deadline = System.currentTimeMillis() + 10000L;
        while (accounts().getAccount().getGlobalCustomerIdNumber() == null && System.currentTimeMillis() < deadline) {
            runServices();
        }
        return main;
    }

    /**
     * The dashboard of Germany, picked under Europe on a phone that allows its location, after the
     * stand-in's owner there signs in from the log-in card; their vehicle is selected.
     */
    public static MainActivity signedInInGermany() throws InterruptedException {
        return signedIn(pickGermany(), StubState.EU_USERNAME);
    }

    /** Launches the app on its first run, on a phone that allows its location, and picks Germany under Europe. */
    public static MainActivity pickGermany() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch(new Intent());
        if (find(splash.getWindow().getDecorView(), "Germany") == null) {
            tap(splash.getWindow().getDecorView(), "Europe");
        }
        tap(splash.getWindow().getDecorView(), "Germany");
        return next(splash);
    }

    private static MainActivity signedIn(MainActivity main, String username) throws InterruptedException {
        logIn(main, username, StubState.PASSWORD);
        runServices();
        Vehicle vehicle = accounts().getAccount().vehicles().get(0);
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        settle();
        tap(main.getWindow().getDecorView(), vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel());
        settle();
        runServices();
        return main;
    }

    /**
     * Starts the app again with the intent for the signed-in account, whose legal terms were
     * accepted, and returns its settled main screen.
     */
    public static MainActivity restart(Intent intent) throws InterruptedException {
        accounts().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate(accounts().getAccount().getCountryCode(), true));
        MainActivity main = next(launch(intent));
        settle();
        return main;
    }

    /**
     * Signs in from the log-in screen, opened from the dashboard's log-in card where the app shows
     * the dashboard first, then runs the account and vehicle requests that follow.
     */
    public static void logIn(MainActivity main, String username, String password) throws InterruptedException {
        settle();
        if (main.findViewById(R.id.username) == null) {
            View card = find(main.findViewById(R.id.container_cards), "Log in");
            while (!card.hasOnClickListeners()) {
                card = (View) card.getParent();
            }
            card.performClick();
            settle();
        }
        ((EditText) main.findViewById(R.id.username)).setText(username);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        main.findViewById(R.id.logInButton).performClick();
        settle();
        runServices();
    }

    /** Brings the app back to the front, as the user does on returning to it, and runs the requests that it starts. */
    public static void reopen(MainActivity main) throws InterruptedException {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        settle();
        runServices();
    }

    /** Runs the account and vehicle requests the app started, as the system runs its intent services. */
    public static void runServices() throws InterruptedException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (MyGMAccountService.class.getName().equals(name)) {
                Robolectric.buildIntentService(MyGMAccountService.class, intent).create().handleIntent();
            } else if (MyGMVehicleService.class.getName().equals(name)) {
                Robolectric.buildIntentService(MyGMVehicleService.class, intent).create().handleIntent();
            }
        }
        settle();
    }

    /** Runs the vehicle requests the app started, as the system runs its intent service, and returns their actions. */
    public static List<String> runVehicleService() throws InterruptedException {
        List<String> actions = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MyGMVehicleService.class.getName().equals(intent.getComponent().getClassName())) {
                actions.add(intent.getAction());
                Robolectric.buildIntentService(MyGMVehicleService.class, intent).create().handleIntent();
            }
        }
        settle();
        return actions;
    }
}
