/*
 * Robolectric tests that drive the app through its real screens and then check the AuthManager,
 * the auth vault and the server's recorded state. Most tests begin with signIn(), which picks
 * United States, opens the log-in card and submits StubState's credentials, ending on the
 * dashboard. Token requests carry the local Command, whose fields record which callback fired.
 * AppDriver's idle() and settle() are called after each action so posted work and fragment changes
 * finish before any assertion; some tests also call runServices(), twice where account vehicles
 * are read afterwards.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.accounts;
import static com.gm.gemini.AppDriver.click;
import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.launch;
import static com.gm.gemini.AppDriver.logIn;
import static com.gm.gemini.AppDriver.next;
import static com.gm.gemini.AppDriver.pickCountry;
import static com.gm.gemini.AppDriver.runServices;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.gm.gemini.model.AccountKey;
import com.gm.gemini.model.RadioAuthToken;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import server.StubState;
import unnamed.AccountFragment;
import unnamed.AccountState;
import unnamed.AuthTokenCommand;
import unnamed.AuthManager;
import unnamed.DashboardFragment;
import unnamed.DebugApplication;
import unnamed.DemoMode;
import unnamed.FingerPrintAuthFragment;
import unnamed.LoginRequiredEvent;
import unnamed.LogonFragment;
import unnamed.PendingCommand;
import unnamed.PinFragment;
import unnamed.R;
import unnamed.WebFragment;

/**
 * Account jobs around the session: help and registration pages from the sign-in screen, the OnStar
 * PIN and fingerprint that make a token privileged, single sign-on pages, signing out, and the
 * tokens the app's calls get, against the web services' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthTest extends ServerTestBase.DemoModeOff {

    @Test
    public void needHelpAndCreateAccountOpenTheCountryPages() throws Exception {
        MainActivity main = pickCountry("United States");
        openLogon(main);

        // Help opens a list dialog; item 1 leads to the password help page asserted below.
        main.findViewById(R.id.needHelpButton).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        settle();
        assertTrue(current(main) instanceof WebFragment);
        assertEquals("https://owner.example.com/help/password", shadowOf(webView(main)).getLastLoadedUrl());

        // Back leaves the web page for the sign-in screen, where the create-account button is
        // found.
        main.onBackPressed();
        settle();
        main.findViewById(R.id.createAccountButton).performClick();
        settle();
        assertTrue(current(main) instanceof WebFragment);
        assertEquals("https://owner.example.com/register", shadowOf(webView(main)).getLastLoadedUrl());
    }

    @Test
    public void pinUpgradesTheTokenAndAnswersTheWaitingCommand() throws Exception {
        MainActivity main = signIn();
        // Token saved at sign-in; the PIN must privilege this same token, not issue a new one.
        String token = storedState().accessToken;
        Command command = new Command();

        // A forced request for a command that is not marked non-privileged shows the PIN screen
        // and leaves the command waiting.
        gateKeeper().requestTokenForced(command);
        idle();
        assertTrue(current(main) instanceof PinFragment);
        enterPin(main, StubState.PIN);

        // The same token comes back, the server now counts it privileged, and the vault flags it
        // with isPrevAccessToken.
        assertEquals(token, command.token);
        assertTrue(server.state().isPrivileged(token));
        assertTrue(storedState().isPrevAccessToken);
        assertFalse(current(main) instanceof PinFragment);
    }

    @Test
    public void pinWithLessThanAMinuteOfTokenLeftSignsInAgainWithTheIdToken() throws Exception {
        MainActivity main = signIn();
        AccountState state = storedState();
        // Rewrites the stored state with only 30 seconds of validity left, so the PIN step must
        // get a new token instead of upgrading the old one.
        app().getAuthVault().saveAccountInfo(accountKey(), new AccountState(state.accessToken, false,
                System.currentTimeMillis() + 30000L, state.scopeGrants));
        Command command = new Command();
        gateKeeper().requestTokenForced(command);
        idle();
        enterPin(main, StubState.PIN);

        assertNotNull(command.token);
        // The new token differs from the old, is privileged and replaces the stored one.
        assertFalse(command.token.equals(state.accessToken));
        assertTrue(server.state().isPrivileged(command.token));
        assertEquals(command.token, storedState().accessToken);
    }

    @Test
    public void wrongPinClearsTheFieldAndBackCancelsTheWaitingCommand() throws Exception {
        MainActivity main = signIn();
        Command command = new Command();
        gateKeeper().requestTokenForced(command);
        idle();

        // A wrong PIN keeps the screen up, empties the field for another try and leaves the token
        // unprivileged.
        enterPin(main, "9999");
        assertTrue(current(main) instanceof PinFragment);
        assertEquals("", ((EditText) main.findViewById(R.id.pinEditText)).getText().toString());
        assertFalse(server.state().isPrivileged(storedState().accessToken));

        // Backing out sets cancelled on the waiting command and delivers no token.
        main.onBackPressed();
        settle();
        assertTrue(command.cancelled);
        assertNull(command.token);
    }

    @Test
    public void pinSuccessRegistersTheOwnerWithOwnerCenter() throws Exception {
        MainActivity main = signIn();
        runServices();
        gateKeeper().requestTokenForced(new Command());
        idle();
        enterPin(main, StubState.PIN);
        runServices();

        // The server keeps the registration under the current token; its profile carries the
        // account number, the username as first email and postal code 48226 on the first address.
        JsonObject profile = server.state().profileRegistration(storedState().accessToken).getAsJsonObject("profile");
        assertEquals(StubState.ACCOUNT_NO, profile.getAsJsonObject("onstarAccount").get("id").getAsString());
        assertEquals(StubState.USERNAME, profile.getAsJsonArray("emails").get(0).getAsJsonObject().get("emailAddress").getAsString());
        assertEquals("48226", profile.getAsJsonArray("addresses").get(0).getAsJsonObject().get("postalCode").getAsString());
    }

    @Test
    public void fingerprintSubmitsTheStoredPinAfterAFailedRead() throws Exception {
        ShadowFingerprintManager sensor = fingerprintSensor();
        MainActivity main = signIn();
        // Stores StubState.PIN through setUsername and turns setRadioEnabled on, the state in
        // which a fingerprint read submits the stored PIN.
        app().getAuthVault().setUsername(accountKey(), StubState.PIN);
        app().getAuthVault().setRadioEnabled(accountKey(), true);
        Command command = new Command();
        gateKeeper().requestTokenForced(command);
        idle();
        assertTrue(current(main) instanceof PinFragment);

        // A failed read leaves the prompt up with the title "Try again"; the next success submits
        // the stored PIN.
        sensor.authenticationFails();
        idle();
        assertEquals("Try again", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        sensor.authenticationSucceeds();
        settle();

        assertNotNull(command.token);
        assertTrue(server.state().isPrivileged(command.token));
        assertFalse(current(main) instanceof PinFragment);
    }

    @Test
    public void cancellingTheFingerprintFallsBackToThePinKeypad() throws Exception {
        fingerprintSensor();
        MainActivity main = signIn();
        app().getAuthVault().setUsername(accountKey(), StubState.PIN);
        app().getAuthVault().setRadioEnabled(accountKey(), true);
        Command command = new Command();
        gateKeeper().requestTokenForced(command);
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button dismisses the fingerprint prompt; idling one second lets it close and
        // focus reach the PIN field.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(dialog.isShowing());
        assertTrue(current(main) instanceof PinFragment);
        assertTrue(main.findViewById(R.id.pinEditText).hasFocus());
        // No token yet: the command keeps waiting for a typed PIN.
        assertNull(command.token);
    }

    @Test
    public void fingerprintSwitchInAppInfoTurnsSignInOnWithThePinAndOff() throws Exception {
        fingerprintSensor();
        MainActivity main = signIn();
        // Two runs load the account's vehicles, read on the next line to select one.
        runServices();
        runServices();
        accounts().setSelectedVin(accounts().getAccount().vehicles().get(0).getVin());
        // Sets up the manager reached through the activity context as well, so it too reports
        // hardware and an enrolled finger.
        fingerprintSensor(main);
        main.findViewById(R.id.appInfoButtonId).performClick();
        settle();
        click(current(main).getView(), "Fingerprint auth info block");
        settle();
        assertTrue(current(main) instanceof FingerPrintAuthFragment);

        // Switching on asks for the PIN first; afterwards the vault returns the PIN from getUserId
        // and isExpired is true.
        fingerprintSwitch(main).performClick();
        settle();
        assertTrue(current(main) instanceof PinFragment);
        enterPin(main, StubState.PIN);
        assertTrue(current(main) instanceof FingerPrintAuthFragment);
        assertTrue(fingerprintSwitch(main).isChecked());
        assertEquals(StubState.PIN, app().getAuthVault().getUserId(accountKey()));
        assertTrue(app().getAuthVault().isExpired(accountKey()));

        // Switching off clears the stored PIN and isExpired at once, with no PIN step.
        fingerprintSwitch(main).performClick();
        assertNull(app().getAuthVault().getUserId(accountKey()));
        assertFalse(app().getAuthVault().isExpired(accountKey()));
    }

    @Test
    public void singleSignOnOpensThePageThroughTheSignedInRedirect() throws Exception {
        signIn();
        List<String> opened = new ArrayList<>();
        // The callback gets the page wrapped in the server's sso/landing address, with the page
        // URL-encoded as the service parameter and a ticket after it.
        gateKeeper().getTokenAndApply("https://owner.example.com/plan", opened::add);
        settle();

        // Exactly one address reaches the callback.
        assertEquals(1, opened.size());
        assertTrue(opened.get(0), opened.get(0).startsWith(server.baseUrl() + "sso/landing?service="
                + URLEncoder.encode("https://owner.example.com/plan", "UTF-8") + "&ticket="));
    }

    @Test
    public void logOutEndsTheSessionAndGoesBackToTheStartWhereANewSignInWorks() throws Exception {
        MainActivity main = signIn();
        AccountKey key = accountKey();
        main.findViewById(R.id.accountInfoButtonId).performClick();
        settle();
        assertTrue(current(main) instanceof AccountFragment);

        main.findViewById(R.id.logoutButtonId).performClick();
        settle();

        // The account entry stays in the vault with its access token blanked to "".
        assertEquals("", app().getAuthVault().getAccountInfo(key).accessToken);
        assertFalse(DemoMode.getInstance().isActive());
        assertTrue(main.isFinishing());
        // The finishing activity started a new one; launch() runs it so its country list can be
        // read and tapped.
        Activity start = launch(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(start.getWindow().getDecorView()).contains("United States"));
        tap(start.getWindow().getDecorView(), "United States");
        // A second sign-in from the new main activity reaches the dashboard with the same account
        // number.
        MainActivity again = next(start);
        logIn(again, StubState.USERNAME, StubState.PASSWORD);
        assertTrue(current(again) instanceof DashboardFragment);
        assertEquals(StubState.ACCOUNT_NO, accounts().getAccount().getAccountNumber());
    }

    @Test
    public void expiredTokenIsRenewedWithTheKeptSessionElseASignInIsRequired() throws Exception {
        // Signed in with keep-me-logged-in on; the first renewal below runs with it on.
        signIn(true);
        AccountState state = storedState();
        // An expiry of 0 makes the stored token already expired.
        app().getAuthVault().saveAccountInfo(accountKey(), new AccountState(state.accessToken, false, 0L, state.scopeGrants));
        // Marked non-privileged so a plain valid token is enough, with no PIN step.
        Command command = new Command() {
            @Override
            public boolean isNotPrivilegedCommand() {
                return true;
            }
        };
        gateKeeper().requestToken(accountKey(), command, false);
        settle();
        assertNotNull(command.token);
        assertTrue(server.state().isValid(command.token));
        assertEquals(command.token, storedState().accessToken);

        // With setFlag false and the token expired again, the request cancels at once, without a
        // settle, and posts a sticky LoginRequiredEvent.
        app().getAuthVault().setFlag(accountKey(), false);
        app().getAuthVault().saveAccountInfo(accountKey(), new AccountState(command.token, false, 0L, state.scopeGrants));
        Command signedOut = new Command();
        gateKeeper().requestToken(accountKey(), signedOut, false);
        assertTrue(signedOut.cancelled);
        assertNotNull(app().getEventBus().getStickyEvent(LoginRequiredEvent.class));
    }

    @Test
    public void partnerTokenIsFetchedOnceThenTakenFromStore() throws Exception {
        signIn();
        // Gives the device a fixed ANDROID_ID before the first request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        List<String> tokens = new ArrayList<>();
        gateKeeper().getTokenAsync(accountKey()).subscribe(tokens::add);
        settle();
        gateKeeper().getTokenAsync(accountKey()).subscribe(tokens::add);
        settle();

        // Both requests emit the same token starting with "partner-", and it is also the vault's
        // session token, so the second came from the store.
        assertEquals(2, tokens.size());
        String first = tokens.get(0);
        assertTrue(first, first.startsWith("partner-"));
        assertEquals(first, tokens.get(1));
        assertEquals(first, app().getAuthVault().getSession(accountKey()).accessToken);
    }

    @Test
    public void radioTokenOfTheBoltEvOwnerIsFetchedAndStored() throws Exception {
        signIn();
        runServices();
        runServices();
        // Runs after the two service runs; the radio token it fetches is stored in the vault and
        // not expired.
        new AuthTokenCommand(gateKeeper(), accounts(), app().getAuthVault(), DemoMode.getInstance()).execute();
        settle();

        RadioAuthToken radio = app().getAuthVault().getRadioToken(accountKey());
        assertNotNull(radio);
        assertFalse(radio.isExpire());
    }

    @Test
    public void pushRegistrationIsStoredForTheUserAndTheUserIdIsReadFromTheIdToken() throws Exception {
        signIn();
        gateKeeper().registerForPush("gcm-1");
        settle();

        // The vault keeps the username and push id as a pair; the server's registerPush returns
        // false for that pair after the app has registered it.
        assertTrue(app().getAuthVault().hasPair(StubState.USERNAME, "gcm-1"));
        assertFalse(server.state().registerPush(StubState.USERNAME, "gcm-1"));
        // The user id is read from the id token: 500000001.
        assertEquals("500000001", gateKeeper().getUserId(accountKey()));
    }

    /**
     * Setting the text alone submits the PIN; no button is pressed before the settle.
     */
    private static void enterPin(MainActivity main, String pin) throws InterruptedException {
        ((EditText) main.findViewById(R.id.pinEditText)).setText(pin);
        settle();
    }

    /**
     * Sensor as the application context sees it.
     */
    private static ShadowFingerprintManager fingerprintSensor() {
        return fingerprintSensor(RuntimeEnvironment.getApplication());
    }

    /** The device's fingerprint sensor as the context sees it, with a finger enrolled. */
    private static ShadowFingerprintManager fingerprintSensor(Context context) {
        // Shadow.extract gives the Robolectric shadow of the real FingerprintManager, through
        // which hardware and enrolled prints are set.
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    /**
     * The CompoundButton that find() locates in the current fragment's view, used as the
     * fingerprint switch.
     */
    private static CompoundButton fingerprintSwitch(MainActivity main) {
        return find(current(main).getView(), CompoundButton.class);
    }


    /**
     * Key of the signed-in account, read anew on every call.
     */
    private static AccountKey accountKey() {
        return accounts().getAccount().getAccountKey();
    }

    private static WebView webView(MainActivity main) {
        return (WebView) main.findViewById(R.id.webView);
    }

    /**
     * The cast holds because the test runs under DebugApplication.
     */
    private static DebugApplication app() {
        return (DebugApplication) RuntimeEnvironment.getApplication();
    }

    private static AuthManager gateKeeper() {
        return app().getGateKeeper();
    }

    /**
     * Read from the vault on each call, so asserts see the latest saved state.
     */
    private static AccountState storedState() {
        return app().getAuthVault().getAccountInfo(accounts().getAccount().getAccountKey());
    }

    private static void openLogon(MainActivity main) throws InterruptedException {
        // The "Log in" text sits inside a dashboard card; walking up its parents reaches the
        // DashboardCardView, whose click opens the sign-in screen. On failure the message lists
        // the screen's texts.
        View view = find(main.findViewById(R.id.container_cards), "Log in");
        assertNotNull(texts(main.getWindow().getDecorView()).toString(), view);
        while (!(view instanceof com.gm.gemini.plugin_common_resources.DashboardCardView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
        assertTrue(current(main) instanceof LogonFragment);
    }

    private static MainActivity signIn() throws InterruptedException {
        return signIn(false);
    }

    /** Signs the stand-in's user in from the dashboard's log-in card, kept logged in or not. */
    private static MainActivity signIn(boolean keep) throws InterruptedException {
        // The switch is set before submitting so the session is saved kept or not; two settles run
        // before the dashboard check.
        MainActivity main = pickCountry("United States");
        openLogon(main);
        ((CompoundButton) main.findViewById(R.id.keepMeLoggedInSwitch)).setChecked(keep);
        ((EditText) main.findViewById(R.id.username)).setText(StubState.USERNAME);
        ((EditText) main.findViewById(R.id.password)).setText(StubState.PASSWORD);
        main.findViewById(R.id.logInButton).performClick();
        settle();
        settle();
        assertTrue(current(main) instanceof DashboardFragment);
        return main;
    }

    /** A call waiting for a token, as the app's commands wait. */
    private static class Command implements PendingCommand {
        /**
         * Set by onSuccess; stays null when no token arrives.
         */
        String token;
        boolean cancelled;
        boolean failed;

        @Override
        public void onSuccess(String token) {
            this.token = token;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }

        @Override
        public void onError() {
            failed = true;
        }

        /**
         * False by default; the expiry test overrides it to true to ask for a non-privileged
         * token.
         */
        @Override
        public boolean isNotPrivilegedCommand() {
            return false;
        }
    }
}
