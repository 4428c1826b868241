package com.gm.gemini;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;
import unnamed.R;
import unnamed.ServiceBaseUrl;

/**
 * Starts the app under Robolectric from the launcher activity that the manifest names, with the
 * web services' stand-in serving at the address the app is set to, lets the start-up chain run,
 * and prints the texts that the screen shows. On the first run the welcome screen asks for the
 * country: the system property "country" names the one to tap, such as "United States", and
 * "region" the group to open first, such as "Europe" for "Germany"; the phone allows its location. The
 * system properties "user" and "password" sign in, "vehicle" then picks that vehicle in the
 * garage, and "route" names a route to open, such as "appinfo/show".
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String ASSETS = "file:///android_asset/";

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(URI.create(ServiceBaseUrl.get()).getPort());
        try {
            show();
        } finally {
            server.stop();
        }
    }

    private void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppDriver.identifyDevice();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String route = System.getProperty("route");
        String user = System.getProperty("user");
        boolean signIn = user != null && !user.isEmpty();
        if (route != null && !route.isEmpty() && !signIn) {
            launch.putExtra("route", route);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = start(launch);
        String region = System.getProperty("region");
        if (region != null && !region.isEmpty()) {
            AppDriver.tap(activity.getWindow().getDecorView(), region);
        }
        String country = System.getProperty("country");
        if (country != null && !country.isEmpty()) {
            tap(activity.getWindow().getDecorView(), country);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
        }
        settle();
        if (signIn && activity instanceof MainActivity) {
            signIn((MainActivity) activity, user, System.getProperty("password", ""));
            String vehicle = System.getProperty("vehicle");
            if (vehicle != null && !vehicle.isEmpty()) {
                pick((MainActivity) activity, vehicle);
            }
            if (route != null && !route.isEmpty()) {
                ((MainActivity) activity).getNavigator().navigateTo(route);
                settle();
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + (route == null ? "" : " " + route));
        print(activity.getWindow().getDecorView());
    }

    /**
     * Signs in from the log-in screen, opened from the log-in card where the dashboard shows first,
     * then runs the account and vehicle requests that follow.
     */
    private static void signIn(MainActivity main, String user, String password) throws InterruptedException {
        if (main.findViewById(R.id.username) == null) {
            View card = AppDriver.find(main.findViewById(R.id.container_cards), "Log in");
            while (card != null && !card.hasOnClickListeners()) {
                card = card.getParent() instanceof View ? (View) card.getParent() : null;
            }
            if (card == null) {
                return;
            }
            card.performClick();
            settle();
        }
        ((EditText) main.findViewById(R.id.username)).setText(user);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        main.findViewById(R.id.logInButton).performClick();
        settle();
        AppDriver.runServices();
        AppDriver.runServices();
    }

    /**
     * Opens the garage from the dashboard's vehicle name, picks the vehicle that it lists under the
     * name and runs the vehicle requests that follow.
     */
    private static void pick(MainActivity main, String vehicle) throws InterruptedException {
        main.findViewById(R.id.vehicleDescriptionView).performClick();
        settle();
        tap(main.getWindow().getDecorView(), vehicle);
        settle();
        AppDriver.runServices();
    }

    /** Lets the start-up chain's background work finish and its results reach the screen. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the row of a list that shows the text. */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
                row = (View) row.getParent();
            }
            if (row.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) row.getParent();
                int position = list.getPositionForView(row);
                return list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view) throws IOException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof WebView) {
            for (String line : pageText((WebView) view).split("\n")) {
                if (!line.trim().isEmpty()) {
                    System.out.println(line.trim());
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /** The text of the page that the web view shows (its data, or the app's asset it loads), without markup or scripts. */
    private static String pageText(WebView view) throws IOException {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(view).getLastLoadDataWithBaseURL();
        String html = data != null ? data.data : "";
        String url = shadowOf(view).getLastLoadedUrl();
        if (data == null && url != null && url.startsWith(ASSETS)) {
            try (InputStream page = view.getContext().getAssets().open(Uri.parse(url).getPath().substring("/android_asset/".length()))) {
                html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return html.replaceAll("(?is)<(script|style|head)\\b.*?</\\1>|<!--.*?-->", "").replaceAll("<[^>]*>", "\n");
    }
}
