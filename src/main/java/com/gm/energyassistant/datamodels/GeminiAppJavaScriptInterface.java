/*
 * Bridges calls from a web page's JavaScript to native Android features such as dialer, maps,
 * email, notifications, contacts, file sharing, location, key-value storage and vehicle connection
 * state. Each bridge method takes a correlation ID and a JSON argument string. Most reply once
 * through JsBridgeResponder.respond, with either a result or an error JSON for that ID;
 * jsonpRequest instead answers by running a callback script in the page. The context and other
 * package-private collaborators must be assigned, and init called, before the storage methods run.
 * Requests that need a runtime permission store their correlation ID and finish later in
 * onPermissionGranted or onPermissionDenied.
 */
package com.gm.energyassistant.datamodels;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.content.FileProvider;
import android.webkit.JavascriptInterface;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.RadioAuthToken;
import com.gm.gemini.model.Vehicle;
import com.gm.vipkit.VipManager;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountRepository;
import unnamed.SmrfVehicleQuery;
import unnamed.ContactDetails;
import unnamed.EnergyAssistNotificationType;
import unnamed.HttpClientProvider2;
import unnamed.IntentHelper;
import unnamed.JsBridgeResponder;
import unnamed.JsBridgeWebView;
import unnamed.LocationFinder;
import unnamed.MessengerAnalytics;
import unnamed.NotificationData;
import unnamed.NotificationPresenter;
import unnamed.SharedModelRegistry;
import unnamed.VehicleDataReceiver;
import android.support.v4.app.ActivityCompat;
import com.google.common.reflect.TypeToken;
import de.greenrobot.event.EventBus;
import rx.Completable;
import rx.CompletableEmitter;
import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Every bridge method replies with either a result or an error, never both; a null pair means
 * plain success. onStart and onDestroy are the EventBusRegistration hooks.
 */
public class GeminiAppJavaScriptInterface implements EventBusRegistration {

    public static final String FULLSCREEN_DEFAULT_URI = "energyassistant/show";

    private static final String TAG = GeminiAppJavaScriptInterface.class.getSimpleName();

    private static final String JS_TAG = "JS_WEB";

    /**
     * Name of the private preferences file opened in init; it backs every localStorage method, so
     * page storage survives restarts.
     */
    private static final String SHARED_PREFERENCES_NAME = "com.gm.energyassistant.gemini_data";

    /**
     * Keys read from the showNotification argument object; NOTIFICATION_ACTION is also read as the
     * event name in trackAnalyticsAction.
     */
    private static final String NOTIFICATION_TYPE = "type";
    
    private static final String NOTIFICATION_ACTION = "action";
    
    private static final String NOTIFICATION_TEXT = "text";

    private static final String NOTIFICATION_TITLE = "title";

    private static final String PHONE_NUMBER = "phoneNumber";
    
    private static final String EMAIL_ADDRESS = "emailAddress";
    
    private static final String CALLBACKFN = "callback";

    private static final String URL = "url";
    
    private static final String REMOVE_NOTIFICATION = "remove";
    
    /**
     * Only this action value creates a notification; any other action value cancels the
     * notification of the given type.
     */
    private static final String CREATE_NOTIFICATION = "create";
    
    /**
     * These package-private collaborators are not set by the constructor and must be assigned
     * before the bridge methods that dereference them run.
     */
    Context context;

    AccountRepository authVault;

    Account selectedAccount;

    SmrfVehicleQuery bleDataHelper;

    IntentHelper androidSystemUtil;

    LocationFinder locationFinder;

    Vehicle selectedVehicle;

    NotificationPresenter geminiNotificationManager;

    EventBus eventBus;

    private SharedPreferences sharedPreferences;
    /**
     * Becomes true only in initialized() and stays true; read through isInitialized().
     */
    private boolean isInitialized;
    private JsBridgeWebView jsBridgeWebViewInterface;
    private JsonSaveFile jsonSaveFile;
    /**
     * Holds the contacts request's ID while the permission dialog is open; only one is kept, so a
     * second request before the answer overwrites it.
     */
    private String readContactCorrelationID;
    /**
     * Set before the permission check in saveFiles, so writeToStorage can answer on both the
     * immediate path and the permission-callback path.
     */
    private String writeStorageCorrelationID;

    /**
     * Only stores the web view; context must be assigned and init called afterwards.
     */
    public GeminiAppJavaScriptInterface(JsBridgeWebView jsBridgeWebViewInterface) {
        this.jsBridgeWebViewInterface = jsBridgeWebViewInterface;
        isInitialized = false;
    }

    public void init() {
        // Needs context to be set already; until this runs, sharedPreferences is null and every
        // localStorage call throws NullPointerException.
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @JavascriptInterface
    public void getConnectionState(String correlationId, String arguments) {
        // Without a selected vehicle the page gets an error instead of a partial state.
        if (selectedVehicle != null) {
            JsonConnectionState connectionItem = new JsonConnectionState();
            // Bluetooth counts as connected only when a query helper exists and reports the
            // vehicle's smrf ID as queued.
            connectionItem.setBluetoothConnected(bleDataHelper != null && bleDataHelper.isQueued(selectedVehicle.getSmrfId()));
            connectionItem.setVipConnected(isVipConnected());
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, connectionItem.toJson(), null);
        } else {
            JsonError error = new JsonError("No vehicle selected");
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, error.toJson());
        }
    }

    private boolean isVipConnected() {
        // A sticky event is the last ConnectionEvent posted to the bus, so the state is known even
        // if it was posted before this call; if none was ever posted, VIP reads as disconnected.
        VehicleDataReceiver.ConnectionEvent event = eventBus.getStickyEvent(VehicleDataReceiver.ConnectionEvent.class);
        return event != null && event.connected;
    }

    @JavascriptInterface
    public void initialize(String correlationId, String arguments) {
        // Acknowledges at once; the arguments are ignored.
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
    }

    @JavascriptInterface
    public void initialized(String correlationId, String arguments) {
        isInitialized = true;
        SharedModelRegistry registry = ((SharedModelRegistry.Builder) null).build();

        registry.refresh();
        for (WeakReference<SharedModelRegistry.Listener> reference : registry.listeners) {
            reference.get();
        }
        // The page gets its answer first, and only then are bus subscribers told, through
        // InitializedEvent, which web view finished initializing.
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        eventBus.post(new InitializedEvent(jsBridgeWebViewInterface));
    }

    @JavascriptInterface
    public void sharedModelChange(String correlationId, String arguments) {
        SharedModelRegistry registry = ((SharedModelRegistry.Builder) null).build();
        // The raw argument string replaces the master model only when both exist; otherwise the
        // model is left unchanged but the refresh and success reply still happen.
        if (registry.masterModel != null && arguments != null) {
            registry.masterModel.model = arguments;
        }

        registry.refresh();
        for (WeakReference<SharedModelRegistry.Listener> reference : registry.listeners) {
            reference.get();
        }
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
    }

    @JavascriptInterface
    public void goBackToNativeApp(String correlationId, String arguments) {
        // Only reports whether the router has a back transition; the method itself performs no
        // navigation.
        if (jsBridgeWebViewInterface.getRouter().isBackTransitionAvailable()) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        } else {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Unable back transition").toJson());
        }
    }

    @JavascriptInterface
    public void getScreenInfo(String correlationId, String arguments) {
        // Null here means the display measurements could not be read, which is reported as an
        // error.
        JsonScreenInfo screenInfo = JsBridgeResponder.getScreenInfo(context, jsBridgeWebViewInterface);
        if (screenInfo != null) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, screenInfo.toJson(), null);
        } else {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Unable to get display measurements").toJson());
        }
    }

    @JavascriptInterface
    public void openEmail(String correlationId, String arguments) {
        try {
            JSONObject json = new JSONObject(arguments);
            String emailAddress = json.getString(EMAIL_ADDRESS);
            Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
            context.startActivity(Intent.createChooser(intentEmail, "Choose Email Client"));
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        } catch (ActivityNotFoundException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Unable to open email").toJson());
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Unable to parse params " + arguments).toJson());
        }
    }

    @JavascriptInterface
    public void openPhone(String correlationId, String arguments) {
        try {
            JSONObject json = new JSONObject(arguments);
            String phoneNumber = json.getString(PHONE_NUMBER);
            // The dial attempt reports success as a boolean, which chooses between a success reply
            // and the dialer error.
            if (androidSystemUtil.callNumber(phoneNumber)) {
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
            } else {
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                        new JsonError("Unable to open dialer").toJson());
            }
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Unable to parse params " + arguments).toJson());
        }
    }

    @JavascriptInterface
    public void openPinnedPosition(String correlationId, String arguments) {
        JsonError result = null;
        try {
            JSONObject json = new JSONObject(arguments);
            // Expects {"location":[lat, lng]}; for [42.3, -83.0] the opened Uri is
            // "geo:42.3,-83.0?z=10&q=42.3,-83.0 (My Marker)", which centres at zoom 10 with a
            // labelled pin.
            JSONArray location = json.getJSONArray("location");
            double latitude = location.getDouble(0);
            double longitude = location.getDouble(1);
            if (!androidSystemUtil.openApp("geo:" + latitude + "," + longitude + "?z=10&q=" + latitude + "," + longitude + " (" + "My Marker" + ")")) {
                result = new JsonError("Unable to open maps");
            }
        } catch (JSONException e) {
            result = new JsonError("Unable parse params " + e.getMessage());
        }
        // A single reply covers all paths: a null error means the maps app opened.
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, result != null ? result.toJson() : null);
    }

    @JavascriptInterface
    public void openWebsite(String correlationId, String arguments) {
        try {
            JSONObject json = new JSONObject(arguments);
            String url = json.getString(URL);
            // The URL from the arguments is handed to openApp unchanged; a false return becomes
            // the browser error.
            if (androidSystemUtil.openApp(url)) {
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
            } else {
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                        new JsonError("Unable to open browser").toJson());
            }
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Unable to parse params " + arguments).toJson());

        }
    }

    @JavascriptInterface
    public void getDeviceInfo(String correlationId, String arguments) {
        final JsonDeviceInfo.BrowserType browserType = JsonDeviceInfo.BrowserType.ANDROID;
        String version;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                // The version reported is that of the installed system WebView package; it stays
                // null when that package is absent or there is no context.
                PackageInfo packageInfo = pm.getPackageInfo("com.google.android.webview", 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException nae) {
                version = null;
            }
        } else {
            version = null;
        }
        // The vendor-extension permission decides sdlAvailable: true only when the permission is
        // granted, false otherwise.
        int permissionState = ActivityCompat.checkSelfPermission(context, "com.google.android.gms.permission.CAR_VENDOR_EXTENSION");
        boolean sdlAvailable = false;
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            sdlAvailable = true;
        }
        // The build type is always OMNIBUS; app, build and OS versions come from the hosting web
        // view.
        JsonDeviceInfo deviceInfo = new JsonDeviceInfo(browserType, version, JsonDeviceInfo.BuildType.OMNIBUS,
                Build.MANUFACTURER, Build.MODEL, jsBridgeWebViewInterface.getAppVersion(),
                jsBridgeWebViewInterface.getBuildVersion(), jsBridgeWebViewInterface.getOsVersion(),
                sdlAvailable);
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, deviceInfo.toJson(), null);
    }


    @JavascriptInterface
    public void showNotification(String correlationId, String arguments) {
        // When the host disallows notifications, the call still succeeds but nothing is shown or
        // cancelled.
        if (!jsBridgeWebViewInterface.isNotificationAllowed()) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        } else {
            try {
                if (geminiNotificationManager != null) {
                    JSONObject notification = new JSONObject(arguments);
                    final EnergyAssistNotificationType energyAssistNotificationType;
                    // An unknown type string maps to null and ends the call with an error naming
                    // that type.
                    energyAssistNotificationType = EnergyAssistNotificationType.getNotification(notification.getString(NOTIFICATION_TYPE));
                    if (energyAssistNotificationType == null) {
                        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                                new JsonError("Unknown notification type " + notification.getString(NOTIFICATION_TYPE)).toJson());
                        return;
                    }

                    // Both title and text are required for create; a missing one throws
                    // JSONException and produces the parse error.
                    if (CREATE_NOTIFICATION.equals(notification.getString(NOTIFICATION_ACTION))) {
                        final String title = notification.getString(NOTIFICATION_TITLE);
                        final String text = notification.getString(NOTIFICATION_TEXT);
                        // Create the notification on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                NotificationData notificationData = new NotificationData(
                                        context,
                                        jsBridgeWebViewInterface.getActivityClass(),
                                        title,
                                        text,
                                        jsBridgeWebViewInterface.getRoute(),
                                        energyAssistNotificationType.getTypeID(),
                                        jsBridgeWebViewInterface.getIconID()
                                    );
                                    geminiNotificationManager.show(notificationData, false);
                            }

                        });
                    } else {
                        // The system service lookup can return null, in which case the cancel is
                        // silently skipped but success is still reported.
                        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // The type's ID is the notification ID cancelled, so one type maps to
                            // one cancellable notification slot.
                            notificationManager.cancel(energyAssistNotificationType.getTypeID());
                        }
                    }
                    JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
                } else {
                    JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                            new JsonError("Unable to execute notification").toJson());
                }

            } catch (JSONException e) {
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                        new JsonError("Unable parse json").toJson());
            }
        }
    }

    @JavascriptInterface
    public void getContactsFromAddressBook(String correlationId, String arguments) {

        // With the permission already granted, contacts are sent right away; otherwise the ID is
        // parked and the reply comes from the permission callbacks.
        int permissionState = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            sendContacts(correlationId);
        } else {
            readContactCorrelationID = correlationId;
            // The request code is passed to requestPermissions together with the READ_CONTACTS
            // permission.
            jsBridgeWebViewInterface.getRouter().getActivity()
                    .requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 34);
        }
    }

    @JavascriptInterface
    public void saveFiles(String correlationId, String arguments) {
        try {
            // JsonSaveFile parses the arguments and throws JSONException on bad input; nothing is
            // stored in that case.
            jsonSaveFile = new JsonSaveFile(arguments);
            writeStorageCorrelationID = correlationId;
            int permissionState = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                writeToStorage();
            } else {
                // The request code is passed to requestPermissions together with the storage
                // permission; writing resumes in onPermissionGranted.
                jsBridgeWebViewInterface.getRouter().getActivity()
                        .requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 35);
            }
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("bad json format " + e.getMessage()).toJson());
        }
    }

    @JavascriptInterface
    public void jsonpRequest(String correlationId, String arguments) {
        try {
            JSONObject json = new JSONObject(arguments);
            // Both url and callback are required; the callback name must match the CALLBACK_NAME
            // pattern, and a mismatch is treated like bad JSON.
            String url = json.getString(URL);
            String callbackFn = json.getString(CALLBACKFN);
            if (!callbackFn.matches(GeminiSlaveJavaScriptInterface.CALLBACK_NAME)) {
                throw new JSONException("Invalid callback " + callbackFn);
            }
            OkHttpClient httpClient = HttpClientProvider2.getHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            try {
                // execute() is synchronous and blocks the calling bridge thread until the server
                // answers or the call fails.
                final Response response = httpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseString;
                    responseString = response.body().string();  // This can throw an IOException
                    // The body reaches the callback only as parsed JSON, never as script.
                    jsBridgeWebViewInterface.evaluateScript(callbackFn + "(JSON.parse(" + JSONObject.quote(responseString) + "))");
                } else {
                    response.body().close();
                    // On a non-2xx status the body is closed unread and the callback receives
                    // (null, message) with the message quoted as a JS string literal.
                    jsBridgeWebViewInterface.evaluateScript(callbackFn + "(null, " + JSONObject.quote("Failed to parse response or response code is not 200: " + url) + ")");
                }
            } catch (IOException ioException) {
                // Network failures, including failure to read the body, reach the callback as
                // (null, message).
                jsBridgeWebViewInterface.evaluateScript(callbackFn + "(null, " + JSONObject.quote("Request failed: " + url) + ")");
            }
        } catch (JSONException jsonException) {
            // Ignored. Do nothing because we can't use the callback function if the JSON or its name is invalid
        }
    }

    /**
     * @param arguments optional options object
     */
    @JavascriptInterface
    public void setOptions(String correlationId, String arguments) {
        // Accepts and ignores any options, always answering success.
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
    }

    @JavascriptInterface
    public void localStorageClear(String correlationId, String arguments) {
        // Removes every key in the preferences file; apply updates the in-memory copy at once and
        // writes to disk in the background.
        sharedPreferences.edit().clear().apply();
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
    }

    @JavascriptInterface
    public void localStorageGetAll(String correlationId, String arguments) {
        // Answers with every stored pair as one JSON object, e.g. {"k1":"v1"}; an empty store
        // gives {}.
        Map<String, ?> allSharedPrefs = sharedPreferences.getAll();
        JSONObject jsonResult = new JSONObject(allSharedPrefs);
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, jsonResult.toString(), null);
    }

    @JavascriptInterface
    public void localStorageSet(String correlationId, String arguments) {
        try {
            // Expects pairs such as [["k1","v1"],["k2","v2"]]; all are applied together, so one
            // malformed pair throws before apply and none of them are saved.
            JSONArray setOfArguments = new JSONArray(arguments);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (int i = 0; i < setOfArguments.length(); i++) {
                JSONArray keyAndValue = setOfArguments.getJSONArray(i);
                editor.putString(keyAndValue.getString(0), keyAndValue.getString(1));
            }
            editor.apply();
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("bad json array format").toJson());
        }
    }

    @JavascriptInterface
    public void localStorageRemoveItem(String correlationId, String arguments) {
        try {
            JSONObject json = new JSONObject(arguments);
            // Expects {"key":"k1"}; removing a key that is not stored changes nothing and still
            // answers success.
            sharedPreferences.edit().remove(json.getString("key")).apply();
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("bad json object format").toJson());
        }
    }

    /**
     * Called by the host with the permission that was granted; other permission names are ignored.
     */
    public void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
                // Replies with the ID parked by getContactsFromAddressBook.
                sendContacts(readContactCorrelationID);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                writeToStorage();
                break;
        }
    }

    public void onPermissionDenied(String permission) {
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
                JsBridgeResponder.respond(jsBridgeWebViewInterface, readContactCorrelationID, null,
                        new JsonError("permission to read contacts denied").toJson());
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // The pending file is dropped on denial, so a later grant does not write it.
                jsonSaveFile = null;
                JsBridgeResponder.respond(jsBridgeWebViewInterface, writeStorageCorrelationID, null,
                        new JsonError("permission to write storage denied").toJson());
                break;
        }
    }

    private void writeToStorage() {
        try {
            // With no pending file, no reply is sent at all.
            if (jsonSaveFile != null) {
                File file = jsonSaveFile.saveFile();
                shareFile(file);
                JsBridgeResponder.respond(jsBridgeWebViewInterface, writeStorageCorrelationID, null, null);
            }
        } catch (IOException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, writeStorageCorrelationID, null,
                    new JsonError("unable write file " + e.getMessage()).toJson());
        }
        // Always cleared, on success and failure, so a repeated grant callback finds nothing to
        // write.
        jsonSaveFile = null;
    }

    private void shareFile(File file) {
        if (file != null) {
            // The authority is the application ID plus ".legal.FileProvider", e.g. "x.y" gives
            // "x.y.legal.FileProvider"; FileProvider.getUriForFile throws IllegalArgumentException
            // if no matching provider path covers the file.
            final String fileAuthority = String.format("%s.legal.FileProvider", androidSystemUtil.getApplicationId());
            Uri fileUri = FileProvider.getUriForFile(context, fileAuthority, file);
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The email directory MIME type, subject and stream are set on the send intent, which
            // is then wrapped in a chooser.
            shareIntent.setType("vnd.android.cursor.dir/email");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "EA Log " + file.getName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            context.startActivity(Intent.createChooser(shareIntent, "Choose Mail Client to share file"));
        }
    }

    /**
     * Queries only contacts with at least one phone number, sorted by display name, and per
     * contact looks up methods and addresses separately.
     */
    void sendContacts(String correlationId) {
        Context context = this.context;
        List<JsonPersonContact> contactsList = new LinkedList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = ContactsContract.Contacts.DISPLAY_NAME;
        String[] projection = new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME};
        String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0";
        Cursor cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder);
        // Each row yields one JsonPersonContact; with no matching contacts the page receives an
        // empty JSON array.
        while (cursor.moveToNext()) {
            final String displayName = cursor.getString(cursor.getColumnIndexOrThrow(
                    ContactsContract.Contacts.DISPLAY_NAME));
            final String contactId = cursor.getString(cursor.getColumnIndexOrThrow(
                    ContactsContract.Contacts._ID));
            JsonPersonContact personContact = new JsonPersonContact(displayName, null);
            personContact.setContacts(ContactDetails.getContactMethods(contactId, context));
            personContact.setAddresses(ContactDetails.getAddresses(contactId, context));
            contactsList.add(personContact);
        }
        cursor.close();
        // The anonymous TypeToken subclass keeps the element type, which erasure would otherwise
        // drop, for the Gson serialization.
        Type listType = new TypeToken<List<JsonPersonContact>>() {
        }.getType();
        String contacts = JsBridgeResponder.getGson().toJson(contactsList, listType);
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, contacts, null);
    }


    @JavascriptInterface
    public void getRunningMode(String correlationId, String arguments) {
        JsonRunningMode runningMode = new JsonRunningMode();
        // Reports only whether the hosting app is in the foreground.
        runningMode.setAppForeground(jsBridgeWebViewInterface.isAppForeground());
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, runningMode.toJson(), null);

    }

    @JavascriptInterface
    public void getPhoneLocation(final String correlationId, String arguments) {
        int permissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The listener holds this request's ID; a new call replaces it, so only the latest
            // correlation ID gets an answer.
            locationFinder.listener = getLocationReceiver(correlationId, locationFinder);
            locationFinder.startUpdates(false);
        } else {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("Missing location permission").toJson());
        }
    }

    /**
     * Both callbacks clear the finder's listener before replying, so only the first result or
     * failure is reported per request.
     */
    LocationFinder.LocationCallback getLocationReceiver(final String correlationID, final LocationFinder locationFinder) {
        return new LocationFinder.LocationCallback() {
            @Override
            public void noLocationReceived() {
                locationFinder.listener = null;
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null,
                        new JsonError("Location not available").toJson());
            }

            @Override
            public void onLocationReceived(Location location) {
                JSONArray locationArray = new JSONArray();
                // Answers a two-element array [latitude, longitude], e.g. [42.3,-83.0].
                locationArray.put(Double.valueOf(location.getLatitude()));
                locationArray.put(Double.valueOf(location.getLongitude()));
                locationFinder.listener = null;
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, locationArray.toString(), null);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Drops the web view reference; onStart does nothing.
        jsBridgeWebViewInterface = null;
    }

    @Override
    public void onStart() {
    }

    //region VIP/Token Related APIs
    @JavascriptInterface
    public void renewVipToken(String correlationId, String arguments) {
        // Without a token action the call only acknowledges; with one, connecting to VIP is
        // delayed until that token action completes.
        if (getRadioTokenAction != null) {
            Completable vipTokenCompletable = Completable.fromEmitter(getRadioTokenAction);

            Single vipMonitorTask = Single.fromCallable(() -> {
                connectToVip();
                return null;
            });

            Completable.fromSingle(vipMonitorTask);

            Observable vipTokenObservable = vipTokenCompletable.toObservable();

            Single result = vipMonitorTask.delaySubscription(vipTokenObservable);
            Action1<Object> successAction = Actions.empty();
            Action1<Throwable> errorAction = Actions.empty();
            if (successAction == null) {
                throw new IllegalArgumentException("onSuccess can not be null");
            }
            if (errorAction == null) {
                throw new IllegalArgumentException("onError can not be null");
            }
            // Subscribing starts the token action; success and error are both ignored, and the
            // page is answered below without waiting.
            result.subscribe(successAction, errorAction);
        }
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
    }

    /**
     * Supplies the token renewal step that renewVipToken waits on; null disables renewal.
     */
    private Action1<CompletableEmitter> getRadioTokenAction;
    public void setRadioTokenAction(Action1<CompletableEmitter> getRadioTokenAction) {
        this.getRadioTokenAction = getRadioTokenAction;
    }
    
    @JavascriptInterface
    public void isVipTokenValid(String correlationId, String arguments) {
        // Answers the string "true" only when a token exists and has not expired, otherwise
        // "false".
        RadioAuthToken token = getRadioToken();
        boolean valid = token != null && !token.isExpire();
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, Boolean.toString(valid), null);
    }

    void connectToVip() {
        // Uses the shared VipManager instance to connect to the vendor extension.
        VipManager vipManager = VipManager.getInstance();
        vipManager.connectToVendorExtension();
    }

    private RadioAuthToken getRadioToken() {
        // Requires selectedAccount to be set; an account without a key yields no token and
        // therefore an invalid result.
        if (selectedAccount.getAccountKey() != null) {
            return authVault.getRadioToken(selectedAccount.getAccountKey());
        }
        return null;
    }
    //endregion

    @JavascriptInterface
    public void pushToLog(String correlationId, String arguments) {
        try {
            // Null arguments are accepted as an empty log; malformed arrays produce an error
            // reply.
            if (arguments != null) {
                JSONArray logArgs = new JSONArray(arguments);
                for (int i = 0; i < logArgs.length(); i++) {
                    Object dataObject = logArgs.get(i);
                    // Entries are read but not logged
                }
            }
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("enable parse params").toJson());
        }
    }

    @JavascriptInterface
    public void getPermissionStatus(String correlationId, String arguments) {
        // The permission snapshot is built from the context at call time.
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId,
                new JsonPermissionStatus(context).toJson(), null);
    }

    @JavascriptInterface
    public void trackAnalyticsAction(String correlationId, String arguments) {
        if (arguments != null) {
            String trackAction;
            try {
                JSONObject json = new JSONObject(arguments);
                // The event name is read from the "action" key; a missing key yields the parse
                // error.
                trackAction = json.getString(NOTIFICATION_ACTION);
                MessengerAnalytics.trackEventName(trackAction);
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null, null);
            } catch (JSONException e) {
                JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                        new JsonError("unable parse json").toJson());
            }
        } else {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationId, null,
                    new JsonError("params cant be null").toJson());
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Posted once the page has initialized, so that it is sent what it shows.
     */
    public static final class InitializedEvent {
        /**
         * The web view whose page reported initialized; subscribers use it to reach that page.
         */
        public final JsBridgeWebView page;

        InitializedEvent(JsBridgeWebView page) {
            this.page = page;
        }
    }
}
