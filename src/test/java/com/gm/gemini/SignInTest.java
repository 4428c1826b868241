package com.gm.gemini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.StubState;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMAccountService;
import com.gm.gemini.sdk.service.MyGMVehicleService;
import unnamed.AccountManager;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.DemoMode;
import unnamed.LogonFragment;
import unnamed.R;
import unnamed.ServiceBaseUrl;

/**
 * Signing in from the dashboard's log-in card against the web services' stand-in, skipping sign-in
 * to browse as a guest, and the account sync that follows a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        DemoMode.getInstance().setActive(false);
        server = StubServer.start(0);
        System.setProperty(ServiceBaseUrl.KEY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServiceBaseUrl.KEY);
        DemoMode.getInstance().setActive(false);
    }

    @Test
    public void signInWithTheKnownUserNameAndPasswordShowsTheDashboardSignedIn() throws Exception {
        MainActivity main = startInUnitedStates();
        signIn(main, StubState.USERNAME, StubState.PASSWORD);

        assertTrue(DemoMode.getInstance().isActive());
        assertEquals(StubState.USERNAME, accounts().getAccount().getUsername());
        assertTrue(current(main) instanceof DashboardFragment);
        assertFalse(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
        assertEquals(1L, ((DebugApplication) RuntimeEnvironment.getApplication()).getOmnibusSharedPreferenceFacade()
                .getLong("PREFS_USER_LOGON_COUNT_KEY:" + StubState.USERNAME, 0L));
    }

    @Test
    public void userNameIsSentTrimmedAndInLowerCase() throws Exception {
        MainActivity main = startInUnitedStates();
        signIn(main, "  Owner@Example.COM ", StubState.PASSWORD);

        assertTrue(DemoMode.getInstance().isActive());
        assertEquals(StubState.USERNAME, accounts().getAccount().getUsername());
    }

    @Test
    public void wrongPasswordKeepsTheSignInScreenAndNoSession() throws Exception {
        MainActivity main = startInUnitedStates();
        signIn(main, StubState.USERNAME, "wrong-" + StubState.PASSWORD);

        assertFalse(DemoMode.getInstance().isActive());
        assertTrue(current(main) instanceof LogonFragment);
        assertEquals("", ((EditText) main.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void skipOnTheSignInScreenBrowsesAsAGuest() throws Exception {
        MainActivity main = startInUnitedStates();
        card(main, "Log in").performClick();
        settle();
        assertTrue(current(main) instanceof LogonFragment);

        main.findViewById(R.id.skip).performClick();
        settle();

        assertEquals("unauth_US", accounts().getAccount().getUsername());
        assertFalse(DemoMode.getInstance().isActive());
        assertTrue(current(main) instanceof DashboardFragment);
        assertTrue(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
    }

    @Test
    public void afterSignInTheAccountVehiclesFromTheServiceAreStored() throws Exception {
        MainActivity main = startInUnitedStates();
        signIn(main, StubState.USERNAME, StubState.PASSWORD);
        runServices();
        runServices();

        List<? extends Vehicle> vehicles = accounts().getAccount().vehicles();
        assertEquals(1, vehicles.size());
        assertEquals(StubState.VIN, vehicles.get(0).getVinProtected());
        assertTrue(current(main) instanceof DashboardFragment);
    }

    private static void signIn(MainActivity main, String username, String password) throws InterruptedException {
        card(main, "Log in").performClick();
        settle();
        assertTrue(current(main) instanceof LogonFragment);
        ((EditText) main.findViewById(R.id.username)).setText(username);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        main.findViewById(R.id.logInButton).performClick();
        settle();
        settle();
    }

    private static void runServices() throws InterruptedException {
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

    private static AccountManager accounts() {
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getDataSource();
    }

    private static View card(MainActivity main, String text) {
        View view = find(main.findViewById(R.id.container_cards), text);
        assertNotNull(text + " " + current(main) + " " + texts(main.getWindow().getDecorView()), view);
        while (!(view instanceof com.gm.gemini.plugin_common_resources.DashboardCardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static MainActivity startInUnitedStates() {
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), "United States");
        return next(splash);
    }

    private static Activity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static MainActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static Fragment current(MainActivity main) {
        return main.getNavigator().getCurrentFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static void tap(View view, String text) {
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

    private static View find(View view, String text) {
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

    private static List<String> texts(View view) {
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
}
