package com.gm.gemini;

import static org.junit.Assert.assertNotNull;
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
import com.gm.gemini.sdk.service.MyGMAccountService;
import com.gm.gemini.sdk.service.MyGMVehicleService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.StubState;
import unnamed.AccessToken;
import unnamed.AccountManager;
import unnamed.AuthCredentials;
import unnamed.AuthTokens;
import unnamed.DebugApplication;
import unnamed.R;
import unnamed.ServiceBaseUrl;

/** Drives the app under Robolectric the way the tests of its screens share. */
final class AppDriver {

    private AppDriver() {
    }

    /** Starts the web services' stand-in on a free port and points the app at it. */
    static StubServer serve() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServiceBaseUrl.KEY, server.baseUrl());
        return server;
    }

    /** Stops the stand-in, if one still runs, and forgets its address. */
    static void stopServing(StubServer server) {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(ServiceBaseUrl.KEY);
    }

    /** Starts the launcher activity with the intent's extras and data. */
    static Activity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the main activity that the activity started. */
    static MainActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Launches the app on its first run and picks the country, returning the main screen it opens. */
    static MainActivity pickCountry(String country) {
        Activity splash = launch(new Intent());
        tap(splash.getWindow().getDecorView(), country);
        return next(splash);
    }

    /** The screen that the main activity shows. */
    static Fragment current(MainActivity main) {
        return main.getNavigator().getCurrentFragment();
    }

    /** Runs what waits on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work finish and its results reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Taps the list row that shows the text. */
    static void tap(View view, String text) {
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

    /** The first text view below the view that shows the text. */
    static View find(View view, String text) {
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

    /** The texts of the text views below the view, in order. */
    static List<String> texts(View view) {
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

    /** The app's store of accounts. */
    static AccountManager accounts() {
        return ((DebugApplication) RuntimeEnvironment.getApplication()).getDataSource();
    }

    /** Selects a signed-in account of the country. */
    static void storeAccount(String countryCode) {
        AccessToken token = new AccessToken("token", "id", 1800, "Bearer", "onstar", "",
                new AccessToken.OnstarAccountInfo(countryCode, "1234"), null);
        Account account = accounts().findAccountByLogin("jdoe", new AuthTokens(new AuthCredentials("id"), token));
        accounts().setSelectedAccountKey(account.getAccountKey());
    }

    /**
     * The dashboard of the United States after signing in from the log-in card with the stand-in's
     * user, once the account's vehicles are synced; the first vehicle is selected.
     */
    static MainActivity signedIn() throws InterruptedException {
        MainActivity main = pickCountry("United States");
        View card = find(main.findViewById(R.id.container_cards), "Log in");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        settle();
        ((EditText) main.findViewById(R.id.username)).setText(StubState.USERNAME);
        ((EditText) main.findViewById(R.id.password)).setText(StubState.PASSWORD);
        main.findViewById(R.id.logInButton).performClick();
        settle();
        runServices();
        runServices();
        accounts().setSelectedVin(accounts().getAccount().vehicles().get(0).getVin());
        return main;
    }

    /** Runs the account and vehicle requests the app started, as the system runs its intent services. */
    static void runServices() throws InterruptedException {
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
}
