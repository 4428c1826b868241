package unnamed;

import android.app.Activity;

/**
 * The web view side of the JavaScript bridge: runs script in the page and tells the bridge about
 * the app hosting it.
 */
public interface JsBridgeWebView {

    /**
     * The screen navigation of the hosting app.
     */
    interface Router {
        boolean isBackTransitionAvailable();

        Activity getActivity();
    }

    Router getRouter();

    void evaluateScript(String script);

    String getHostName();

    String getAppVersion();

    String getBuildVersion();

    String getOsVersion();

    boolean isNotificationAllowed();

    boolean isAppForeground();

    /** The activity a notification opens. */
    Class<?> getActivityClass();

    /** The route a notification opens in that activity. */
    String getRoute();

    /** The small icon of notifications. */
    int getIconID();
}
