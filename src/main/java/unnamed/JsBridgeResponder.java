package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.gm.energyassistant.datamodels.JsonScreenInfo;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Talks back to the page of a bridge web view. Answers to the page's calls go to its
 * handleNativeResponse(correlationId, result, error) function; events call the page function
 * named by a format with one argument.
 */
public final class JsBridgeResponder {
    static final String RESPONSE_FUNCTION = "handleNativeResponse";

    private static final Gson GSON = new Gson();

    private JsBridgeResponder() {
    }

    /**
     * result is JSON or null; error is JSON, plain text or null. Plain text reaches the page as a
     * string. Nothing is sent without a web view.
     */
    public static void respond(JsBridgeWebView webView, String correlationId, String result, String error) {
        if (webView == null) {
            return;
        }
        webView.evaluateScript(RESPONSE_FUNCTION + "(" + JSONObject.quote(correlationId) + ", "
                + (result != null ? result : "null") + ", " + toScriptValue(error) + ")");
    }

    /**
     * function is a format such as "screenInfoChanged(%1$s)", filled with the JSON argument.
     */
    public static void invokeJsFunction(JsBridgeWebView webView, String function, String json) {
        if (webView == null) {
            return;
        }
        webView.evaluateScript(String.format(function, json));
    }

    /**
     * The screen size in density-independent pixels and the pixel ratio; null without a context.
     */
    public static JsonScreenInfo getScreenInfo(Context context, JsBridgeWebView webView) {
        if (context == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new JsonScreenInfo(Math.round(metrics.widthPixels / metrics.density), Math.round(metrics.heightPixels / metrics.density), metrics.density);
    }

    /**
     * The Gson that turns bridge data into JSON.
     */
    public static Gson getGson() {
        return GSON;
    }

    private static String toScriptValue(String error) {
        if (error == null) {
            return "null";
        }
        String trimmed = error.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                JSONTokener tokener = new JSONTokener(trimmed);
                Object value = tokener.nextValue();
                if ((value instanceof JSONObject || value instanceof JSONArray) && tokener.nextClean() == 0) {
                    return value.toString();
                }
            } catch (JSONException e) {
                // Not JSON; sent as a string below.
            }
        }
        return JSONObject.quote(error);
    }
}
