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

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.gm.gemini.sdk.service.MyGMAccountService;
import com.gm.gemini.sdk.service.MyGMVehicleService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AcceptanceUpdate;
import unnamed.AccountManager;
import unnamed.AppModule;
import unnamed.DashboardFragment;
import unnamed.DemoMode;
import unnamed.LogonFragment;
import unnamed.R;

/**
 * Demo mode: the built-in demo credentials sign in with no server running, and the account's
 * vehicles come from the JSON bundled with the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

    @After
    public void endSession() {
        DemoMode.getInstance().setActive(false);
    }

    @Test
    public void demoCredentialsSignInWithoutAServerAndBringTheBundledVehicle() throws Exception {
        MainActivity main = startInUnitedStates();

        signIn(main, "Demo", "demo");

        assertTrue(demoStored());
        assertTrue(current(main) instanceof DashboardFragment);
        assertFalse(texts(main.findViewById(R.id.container_cards)).contains("Log in"));
        List<? extends Vehicle> vehicles = awaitVehicles();
        assertEquals(1, vehicles.size());
        assertEquals("DEMOVIN0000000001", vehicles.get(0).getVinProtected());
        assertEquals("Chevrolet", vehicles.get(0).getMake());
        assertEquals("Volt", vehicles.get(0).getModel());
    }

    @Test
    public void demoUserNameWithAnotherPasswordIsNoDemo() throws Exception {
        MainActivity main = startInUnitedStates();

        signIn(main, "demo", "Demo");

        assertFalse(demoStored());
        assertTrue(current(main) instanceof LogonFragment);
        Account account = store().getSelectedAccount();
        assertTrue(account == null || account.vehicles() == null || account.vehicles().isEmpty());
    }

    /** Opens the logon screen from the dashboard's logon card, signs in and lets the sync run. */
    private static void signIn(MainActivity main, String username, String password) throws InterruptedException {
        tapCard(main, "Log in");
        View logon = current(main).getView();
        ((EditText) logon.findViewById(R.id.username)).setText(username);
        ((EditText) logon.findViewById(R.id.password)).setText(password);
        logon.findViewById(R.id.logInButton).performClick();
        settle();
        runServices();
    }

    private static boolean demoStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DEMO_MODE_FILE", 0).getBoolean("IS_DEMO_MODE", false);
    }

    private static AccountManager store() {
        return AppModule.createDataSource(RuntimeEnvironment.getApplication());
    }

    private static List<? extends Vehicle> awaitVehicles() throws InterruptedException {
        List<? extends Vehicle> vehicles = null;
        for (int i = 0; i < 50 && (vehicles == null || vehicles.isEmpty()); i++) {
            Thread.sleep(100);
            idle();
            Account account = store().getSelectedAccount();
            vehicles = account == null ? null : account.vehicles();
        }
        assertNotNull(vehicles);
        return vehicles;
    }

    /** A first run in the United States whose legal terms were accepted, started again from the launcher. */
    private static MainActivity startInUnitedStates() {
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), "United States");
        next(splash).finish();
        store().saveCompletedLegalAcceptanceFlow(new AcceptanceUpdate("US", true));
        return next(launch(new Intent()));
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

    /** Runs the account and vehicle requests the app started, as the system runs its intent services. */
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

    private static void tapCard(MainActivity main, String text) {
        View view = find(main.findViewById(R.id.container_cards), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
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
