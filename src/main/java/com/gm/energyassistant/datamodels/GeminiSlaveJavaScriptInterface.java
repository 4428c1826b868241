/*
 * Exposes native functions to the page's JavaScript through @JavascriptInterface methods, each of
 * which takes a correlation ID and a JSON params string. Most methods do their work and then
 * answer through JsBridgeResponder.respond with a result JSON, an error JSON or both null, so the
 * page can pair each reply with its request by that ID. jsonpRequest works differently: once its
 * params parse, it replies by evaluating a call to a callback named in those params. Voice
 * recognition keeps one lazily built SpeechRecognitionManager across calls. setToolbarState
 * depends on a ProjectionUIController set beforehand.
 */
package com.gm.energyassistant.datamodels;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpClientProvider2;
import unnamed.JsBridgeResponder;
import unnamed.JsBridgeWebView;
import unnamed.MessengerAnalytics;
import unnamed.ProjectionUIController;
import unnamed.SharedModelRegistry;
import unnamed.SpeechRecognitionManager;
import android.support.v4.app.ActivityCompat;

/**
 * A class providing the functions exposed by java to the web view JS.
 */
public class GeminiSlaveJavaScriptInterface {
    /**
     * JavaScript function call formats.
     */
    public static final String SHARE_MODULE_CHANGED = "sharedModelChanged(%1$s)";
    public static final String MASTER_INITIALIZED = "masterInitialized(%1$s)";

    private static final String URL = "url";
    private static final String JS_SLAVE_TAG = "JS_SLAVE_WEB";
    private static final String CALLBACKFN = "callback";
    /**
     * Accepts a dotted path of JavaScript identifiers. "onData", "app.onData" and "$cb_1" match,
     * while "alert(1)" and "a.b()" do not, because parentheses fall outside every character class.
     */
    static final String CALLBACK_NAME = "[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*";

    static final String GOOGLE_MAPS_URI = "google.navigation:q=%f,%f&mode=d";
    static final String GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps";

    private JsBridgeWebView jsBridgeWebViewInterface;
    private Context context;
    /**
     * Holds the correlation ID of the most recent getMasterModel call, even when that call has
     * already answered, and is null until the first call.
     */
    private String setMasterModelCorrelationID;
    /**
     * Created on the first startVoiceRecognition and set back to null when a result arrives or
     * cancelVoiceRecognition runs, so the next recognition after either event builds a fresh
     * manager.
     */
    private SpeechRecognitionManager speechRecognitionManager;
    private ProjectionUIController projectionUIController;

    public GeminiSlaveJavaScriptInterface(JsBridgeWebView jsBridgeWebViewInterface, Context context) {
        this.jsBridgeWebViewInterface = jsBridgeWebViewInterface;
        this.context = context;
    }

    /**
     * Acknowledges with a null result and a null error and ignores params, as initialized and
     * autoSelectVehicle also do.
     */
    @JavascriptInterface
    public void initialize(String correlationID, String params) {
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, null);
    }

    @JavascriptInterface
    public void initialized(String correlationID, String params) {
        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, null);
    }

    @JavascriptInterface
    public void getDeviceInfo(String correlationID, String params) {
        // Built from fixed values, the device model, the host name and versions reported by the
        // web view, and a flag that is true only when the car vendor extension permission is
        // granted to this app.
        JsonDeviceInfo deviceInfo = new JsonDeviceInfo(
                JsonDeviceInfo.BrowserType.ANDROID,
                "",
                JsonDeviceInfo.BuildType.OMNIBUS,
                "headunit",
                Build.MODEL,
                jsBridgeWebViewInterface.getHostName(),
                jsBridgeWebViewInterface.getAppVersion(),
                jsBridgeWebViewInterface.getBuildVersion(),
                ActivityCompat.checkSelfPermission(context, "com.google.android.gms.permission.CAR_VENDOR_EXTENSION") == PackageManager.PERMISSION_GRANTED);
        JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, deviceInfo.toJson(), null);
    }

    /**
     * Replies at once with an empty result when the shared registry is not ready or the web view
     * cannot act as a ModelConsumer. Otherwise it attaches the web view to the master model and
     * sends no reply from this method.
     */
    @JavascriptInterface
    public void getMasterModel(String correlationID, String params) {
        this.setMasterModelCorrelationID = correlationID;
        SharedModelRegistry.Holder mContainer = null;
        if (!mContainer.getInstance().isReady() || !(jsBridgeWebViewInterface instanceof SharedModelRegistry.ModelConsumer)) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, null);
            return;
        }

        SharedModelRegistry registry = mContainer.getInstance();
        SharedModelRegistry.ModelConsumer consumer = (SharedModelRegistry.ModelConsumer) jsBridgeWebViewInterface;
        if (registry.isReady()) {
            registry.masterModel.attach(consumer);
        }

    }

    @JavascriptInterface
    public void performRemoteCommand(String commandID, String params) {
        SharedModelRegistry.Holder mContainer = null;
        SharedModelRegistry registry = mContainer.getInstance();
        final String name = commandID;
        if (registry.masterModel != null) {
            registry.masterModel.performCommand(params);
        }
        // commandID doubles as the correlation ID. The acknowledgement goes out whether or not a
        // master model existed to run the command, so it confirms receipt rather than execution.
        JsBridgeResponder.respond( jsBridgeWebViewInterface, name, null, null);
    }

    /**
     * Answers with success only while a ProjectionUIController is set. Before
     * setProjectionUIController is called, or after it is given null, the page gets the error text
     * instead.
     */
    @JavascriptInterface
    public void setToolbarState(String correlationID, String params) {
        if (projectionUIController != null) {
            JsonToolbarState toolbarState = JsBridgeResponder.getGson().fromJson(params, JsonToolbarState.class);
            toolbarState.isShowMenu();
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, null);
        } else {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, "unable execute toolbar control");
        }
    }

    @JavascriptInterface
    public void startVoiceRecognition(String correlationID, String params) {
        // Without RECORD_AUDIO, the page gets a JsonVoiceRecognition carrying MISSING_PERMISSION
        // as its result while respond's error argument stays null, so the page has to read the
        // failure from the payload.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posted to the main looper because Android's SpeechRecognizer must be used on the
            // main thread, while JavaScript interface calls arrive on another thread. Parsing also
            // happens inside the post, so a missing "locale" is reported only after that hop. For
            // {"locale":"en-US"}, the LANGUAGE extra becomes "en-US".
            mainHandler.post(() -> {
                try {
                    JSONObject obj = new JSONObject(params);
                    String lang = obj.getString("locale");
                    // Start the SpeechRecognizer
                    if (this.speechRecognitionManager == null) {
                        this.speechRecognitionManager = new SpeechRecognitionManager(context);
                    }
                    SpeechRecognitionManager recognitionManager = this.speechRecognitionManager;
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", lang);
                    intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 1000);
                    intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 3000);
                    recognitionManager.reset();
                    // Runs once recognition ends and always answers with the text and error packed
                    // into the result JSON.
                    recognitionManager.callback = (queryResult, error) -> {
                        JsonVoiceRecognition voiceRecognition = new JsonVoiceRecognition(queryResult, error);
                        JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, voiceRecognition.toJson(), null);

                        // Clearing the field makes cancelVoiceRecognition a no-op for this
                        // finished session and makes the next start build a new manager.
                        speechRecognitionManager = null;

                        // The beep plays only when there is no text and the error is either absent
                        // or NO_MATCH. Any other error is returned without a sound.
                        if (queryResult == null && (error == null || error == SpeechRecognitionManager.RecognitionError.NO_MATCH)) {
                            // we either only got garbage or nothing so let's prompt the user with a beep
                            AudioManager systemService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                            if (systemService != null) {
                                systemService.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                                final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC,
                                        ToneGenerator.MAX_VOLUME);

                                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2);
                                // After 500 ms the generator is released and audio focus is given
                                // back, so each beep frees its own ToneGenerator.
                                mainHandler.postDelayed(() -> {
                                    toneGenerator.release();
                                    systemService.abandonAudioFocus(null);
                                }, 500);
                            }
                        }
                    };
                    recognitionManager.speechRecognizer.startListening(intent);
                } catch (JSONException ex) {
                    JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, "unable to get recognition language");

                }
            });
        } else {
            JsonVoiceRecognition recognitionState = new JsonVoiceRecognition(null, SpeechRecognitionManager.RecognitionError.MISSING_PERMISSION);
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, recognitionState.toJson(), null);
        }
    }

    @JavascriptInterface
    public void cancelVoiceRecognition(String correlationID, String params) {
        // The field is copied to a local first, so the posted task resets the manager that was
        // active at call time even if the field changes meanwhile. The reply is sent immediately,
        // before that reset runs.
        final SpeechRecognitionManager manager = speechRecognitionManager;
        if (manager != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                manager.reset();
                speechRecognitionManager = null;
            });
        }
        JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, null);
    }

    /**
     * Reads params like {"location":[42.3314,-83.0458]}, taking index 0 as latitude and index 1 as
     * longitude. A missing array or fewer than two numbers throws JSONException and is answered
     * with an error.
     */
    @JavascriptInterface
    public void openPinnedPosition(String correlationID, String params) {
        JsonError error = null;
        try {
            JSONObject obj = new JSONObject(params);
            JSONArray coords = obj.getJSONArray("location");
            double lat = coords.getDouble(0);
            double lon = coords.getDouble(1);
            // Locale.US keeps the decimal point, so the example yields
            // "google.navigation:q=42.331400,-83.045800&mode=d". A locale that uses decimal commas
            // would print "42,331400" and blur the comma that separates the two numbers.
            String uri = String.format(Locale.US, GOOGLE_MAPS_URI, lat, lon);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            i.setPackage(GOOGLE_MAPS_PACKAGE_NAME);
            // Needed because context is not known to be an Activity, and starting an activity from
            // any other Context requires a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (JSONException ex) {
            error = new JsonError("Unable parse params " + ex.getMessage());
        }

        JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, error == null ? null : error.toJson());
    }

    /**
     * Appends "phoneNumber" to "tel:" unchanged. ACTION_DIAL only opens the dialer with the number
     * filled in and places no call, and success is sent only after startActivity returns.
     */
    @JavascriptInterface
    public void openPhone(String correlationID, String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String phoneNumber = obj.getString("phoneNumber");
            Intent dialer = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            dialer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialer);
            JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, null);
        } catch (JSONException e) {
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, new JsonError("Unable to parse params " + params).toJson());
        }
    }

    /**
     * A null from getScreenInfo becomes an error reply rather than a null result.
     */
    @JavascriptInterface
    public void getScreenInfo(String correlationID, String params) {
        JsonScreenInfo info = JsBridgeResponder.getScreenInfo(context, jsBridgeWebViewInterface);
        if (info != null) {
            JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, info.toJson(), null);
        } else {
            JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, new JsonError("Unable to get display measurements").toJson());
        }
    }

    /**
     * Params need "url" and "callback" strings. A missing key or a callback name that fails
     * CALLBACK_NAME is answered through respond with an error. Once parsing succeeds, HTTP
     * success, HTTP failure and IOException all go to the callback, and the correlation ID gets no
     * reply.
     */
    @JavascriptInterface
    public void jsonpRequest(String correlationID, String params) {
        try {
            JSONObject req = new JSONObject(params);
            String url = req.getString(URL);
            String callback = req.getString(CALLBACKFN);
            if (!callback.matches(CALLBACK_NAME)) {
                throw new JSONException("Invalid callback " + callback);
            }
            OkHttpClient client = HttpClientProvider2.getHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try {
                // execute() blocks the calling thread until a response or an IOException arrives.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    // The body reaches the callback only as parsed JSON, never as script.
                    jsBridgeWebViewInterface.evaluateScript(callback + "(JSON.parse(" + JSONObject.quote(body.string()) + "))");
                } else {
                    // For a non-success status the body is closed unread, and the callback
                    // receives null plus a message that includes the URL.
                    response.body().close();
                    // the url is quoted so it cannot break out of the JS string literal
                    jsBridgeWebViewInterface.evaluateScript(callback + "(null, " + JSONObject.quote("Failed to parse response or response code is not 200: " + url) + ")");
                }
            } catch (IOException e) {
                jsBridgeWebViewInterface.evaluateScript(callback + "(null, " + JSONObject.quote("Request failed: " + url) + ")");
            }

        } catch (JSONException e) {
            // Reached for malformed params, a missing key or a rejected callback name, and the
            // error text includes the raw params.
            JsBridgeResponder.respond(jsBridgeWebViewInterface, correlationID, null, new JsonError("Unable to parse params " + params).toJson());
        }

    }

    /**
     * Returns the ID stored by the latest getMasterModel call, or null if there has been none.
     */
    public String getSetMasterModelCorrelationID() {
        return setMasterModelCorrelationID;
    }

    /**
     * Must be set before setToolbarState can succeed, and passing null turns its replies back into
     * errors.
     */
    public void setProjectionUIController(ProjectionUIController projectionUIController) {
        this.projectionUIController = projectionUIController;
    }

    @JavascriptInterface
    public void autoSelectVehicle(String correlationID, String params) {
        JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, null);
    }

    /**
     * Null params are accepted and acknowledged. Any other params must parse as a JSON array, or
     * the page gets an error reply.
     */
    @JavascriptInterface
    public void pushToLog(String correlationID, String params) {
        try {
            if (params != null) {
                JSONArray array = new JSONArray(params);
                for (int i = 0; i < array.length(); i++) {
                    Object obj = array.get(i);
                }
            }
            JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, null);
        } catch (JSONException e) {
            JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, new JsonError("enable parse params").toJson());
        }
    }

    /**
     * Requires params holding an "action" string, which is passed to
     * MessengerAnalytics.trackEventName before success is sent. Null params, malformed JSON or a
     * missing "action" produce an error reply instead.
     */
    @JavascriptInterface
    public void trackAnalyticsAction(String correlationID, String params) {
        if (params != null) {
            try {
                JSONObject obj = new JSONObject(params);
                String actionValue = obj.getString("action");
                MessengerAnalytics.trackEventName(actionValue);
                JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, null);
            } catch (JSONException e) {
                JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, new JsonError("unable parse json").toJson());
            }
        } else {
            JsBridgeResponder.respond( jsBridgeWebViewInterface, correlationID, null, new JsonError("params cant be null").toJson());
        }
    }
}
