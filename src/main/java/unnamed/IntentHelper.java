package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;

import java.util.List;
import java.util.Locale;

/**
 * This class contains reusable helper methods for starting intents for various common operations.
 */
public class IntentHelper {
    private static final String GOOGLE_MAPS_DIRECTIONS = "google.navigation:q=%f,%f&mode=w";

    private static final String GOOGLE_MAPS_INTENT_PACKAGE = "com.google.android.apps.maps";

    private static final String SAMPLE_PHONE_NUMBER = "tel:5555555555";

    private static final String MARKET_LAUNCH_URL = "market://details?id=";

    private final Context context;

    public IntentHelper(Context context) {
        this.context = context;
    }

    /**
     * Opens a URI
     *
     * @param uri the uri to open.
     */
    public void openUri(Uri uri) {
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // There is no handler check here. startActivity throws ActivityNotFoundException when
        // nothing can handle the URI, and callers may rely on that to fall back.
        start(i);
    }

    /**
     * Opens a URL.
     *
     * @param url the URL to open.
     */
    public void openUrl(String url) {
        openUri(Uri.parse(url));
    }

/**
 * Creates an intent for starting a phone call.
 *
 * @param phoneNumber the phone number to call.
 */
public void startPhoneCall(final String phoneNumber) {
        // A null or empty number shows no dialog. Otherwise the dialer opens only after the
        // dialog's click, and callNumber's result is ignored there.
        if (!StringUtils3.isNullOrEmpty(phoneNumber)) {
            DialogInterface.OnClickListener onClickListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            callNumber(phoneNumber);
                        }
                    };

            DialogBuilder.showDialDialog(context, onClickListener);
        }
}

    /**
     * Start Dial Activity with the provided phone number
     *
     * @param phoneNumber phone number to call
     * @return true if it successfully launches the dial activity
     */
    public boolean callNumber(String phoneNumber) {
        // ACTION_DIAL only pre-fills the dialer and never places the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (canHandleIntent(intent)) {
            start(intent);
            return true;
        }

        return false;
    }

    /**
     * Checks for intent ability to make a call
     * @return true if the device can make a phone call
     */
    public boolean canMakeCall() {
        // Any tel: URI serves here. It only probes whether some dialer activity exists, and
        // nothing is launched.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(SAMPLE_PHONE_NUMBER));
        return canHandleIntent(intent);
    }

    /**
     * Opens the Location Sources screen from Android Settings.
     *
     * @return True if the Android Settings has a screen to handle the intent.
     */
    public boolean openLocationSettings() {
        Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (canHandleIntent(locationSettingsIntent)) {
            start(locationSettingsIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param latitude  to use as a destination in the navigation
     * @param longitude to use as a destination in the navigation
     * @return True if the default map app has a screen to handle navigation
     */
    public boolean openNativeMapWithWalkingDirections(double latitude, double longitude) {
        // Locale.US keeps '.' as the decimal separator so the comma between latitude and longitude
        // stays unambiguous. For example, 42.5 and -83.1 give "q=42.500000,-83.100000&mode=w",
        // since %f always prints six decimals.
        String uriString = String.format(Locale.US, GOOGLE_MAPS_DIRECTIONS, latitude, longitude);
        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        // The intent is limited to the maps package. If that app is absent, canHandleIntent finds
        // no match and the method returns false instead of letting another app handle it.
        navigationIntent.setPackage(GOOGLE_MAPS_INTENT_PACKAGE);
        if (canHandleIntent(navigationIntent)) {
            start(navigationIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the App Information screen from Android Settings.
     *
     * @return True if the Android Settings has a screen to handle the intent.
     */
    public boolean openAppPermissionSettingsIntent() {
        // Uri.fromParts yields the same "package:<name>" data that openApplicationSettings builds
        // by hand. Only this variant checks for a handler first.
        Intent appDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));

        if (canHandleIntent(appDetailsIntent)) {
            start(appDetailsIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The string must parse to a URI some activity can view. A plain package name only succeeds if
     * a handler matches it.
     */
    public boolean openApp(String androidUri){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUri));
        if (canHandleIntent(intent)) {
            start(intent);
            return true;
        }
        return false;
    }

    /**
     * Copy text to Clipboard.
     *
     * @param label clip data label
     * @param text  text to copy to Clipboard
     */
    public void copyTextToClipboard(String label, String text) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * The second argument is used as a package id: it is checked with isPackagedInstalled and
     * appended after "id=". When it is null, the install check is skipped and packageName is
     * opened as a URI. Returns true as soon as the store URL is handed off, without checking that
     * a store can handle it.
     */
    public boolean openAppOrStore(String packageName, String playStoreMarketUrl) {
        if (playStoreMarketUrl != null) {
            if (!isPackagedInstalled(playStoreMarketUrl)) {
                // PackageManager did not list this package.
                // Open the Play Store
                openUrl(MARKET_LAUNCH_URL + playStoreMarketUrl);
                return true;
            }
        }
        // else package is installed
        return openApp(packageName);
    }

    public void openAppInStore() {
        openUrl("market://details?id=" + context.getApplicationContext().getPackageName());
    }

    public boolean isPackagedInstalled(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The package info itself is discarded. Only the presence or absence of
            // NameNotFoundException matters.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks if a device contains intent handler
     */
    public boolean canHandleIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY limits matches to activities in CATEGORY_DEFAULT, which is what an
        // implicit startActivity can reach. An empty result means false.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Returns the name of the application.
     *
     * @return the name of the application.
     */
    public CharSequence getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    /**
     * Launches android OS bluetooth settings screen. User can change settings from here
     */
    public void launchBluetoothSettings() {
        Intent intent = getIntent();
        start(intent);
    }

    /**
     * Returns an intent properly configured for bluetooth settings intent
     */
    private Intent getIntent() {
        // NEW_TASK allows launching from a non-activity context. NO_HISTORY drops the settings
        // screen from the back stack once left, and EXCLUDE_FROM_RECENTS keeps it out of the
        // recents list.
        return new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    }

    /**
     * Returns common pattern for application Id
     */
    public CharSequence getApplicationId() {
        return context.getApplicationContext().getPackageName();
    }

    /**
     * Parses the given HTML into styled text.
     */
    @SuppressWarnings("deprecation")
    public Spanned styledTextFromHtml(String msg) {
        // The single-argument fromHtml is deprecated from API 24, hence the suppression.
        return Html.fromHtml(msg);
    }

    /**
     * Open Application Settings screen from Android Settings.
     */
    public void openApplicationSettings() {
        // Unlike openAppPermissionSettingsIntent, this does no handler check, so a missing
        // settings screen surfaces as an exception.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        start(intent);
    }

    /**
     * Splits string to words and capitalizes first letter
     *
     * @param phrase string to transform
     * @return capitilized string
     */
    public String makeSentenceCase(String phrase) {
        // Lower-casing uses the default locale. Splitting on single spaces yields empty tokens,
        // which are skipped, and every kept word gets a trailing space. For example, "hello
        // WORLD" becomes "Hello World ". An empty or all-space phrase returns "".
        String[] words = phrase.toLowerCase().split(" ");
        StringBuilder builder = new StringBuilder();
        if (words.length > 0) {
            for (String str : words) {
                if (str.length() > 0) {
                    str = str.substring(0, 1).toUpperCase() + str.substring(1);
                    builder.append(str + " ");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Check if a service is running.
     *
     * @param serviceClassName service class
     * @return true if running, false otherwise.
     */
    public boolean isServiceRunning(String serviceClassName) {

        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Integer.MAX_VALUE places no cap on the list. Since API 26 this call reports only the
            // caller's own services, so only those can match.
            List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (services != null) {
                for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
                    // This is an exact match on the fully qualified class name.
                    if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Outside an activity the screen opens in a new task, as Android requires.
     */
    private void start(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
