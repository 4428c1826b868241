package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.webkit.WebView;

/**
 * Holds the one energy assistant web view that the quick views share; it stays loaded until the
 * plugin exits or the vehicle changes.
 */
public final class HybridWebViewHolder {

    public static HybridWebView webView;

    private HybridWebViewHolder() {
    }

    public static HybridWebView create(Context context) {
        return new HybridWebView(context);
    }

    /**
     * The web view that hosts the energy assistant page and is the native side of its script
     * bridge.
     */
    public static final class HybridWebView extends WebView implements JsBridgeWebView {
        private Class<?> activityClass;
        private String route;
        private VehicleComponent2 pluginComponent;

        HybridWebView(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setAllowFileAccess(true);
        }

        public void setActivityClass(Class<?> activityClass) {
            this.activityClass = activityClass;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public void setPluginComponent(VehicleComponent2 pluginComponent) {
            this.pluginComponent = pluginComponent;
        }

        public void loadPage(String url) {
            loadUrl(url);
        }

        /**
         * Stops the page and frees the view; it cannot be used afterwards.
         */
        public void release() {
            stopLoading();
            removeAllViews();
            destroy();
        }

        /**
         * Back is available while the app's navigator can go back; the activity is the one the
         * view was created in.
         */
        @Override
        public Router getRouter() {
            return new Router() {
                @Override
                public boolean isBackTransitionAvailable() {
                    return pluginComponent != null && pluginComponent.getRouter().canGoBack();
                }

                @Override
                public Activity getActivity() {
                    return getContext() instanceof Activity ? (Activity) getContext() : null;
                }
            };
        }

        @Override
        public void evaluateScript(String script) {
            evaluateJavascript(script, null);
        }

        /**
         * The host of the page's address; null before a page is loaded.
         */
        @Override
        public String getHostName() {
            return getUrl() == null ? null : Uri.parse(getUrl()).getHost();
        }

        @Override
        public String getAppVersion() {
            PackageInfo info = packageInfo();
            return info == null ? null : info.versionName;
        }

        @Override
        public String getBuildVersion() {
            PackageInfo info = packageInfo();
            return info == null ? null : String.valueOf(info.versionCode);
        }

        @Override
        public String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

        @Override
        public boolean isNotificationAllowed() {
            return NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        }

        /**
         * True while the view is shown in a window that has focus.
         */
        @Override
        public boolean isAppForeground() {
            return isShown() && hasWindowFocus();
        }

        @Override
        public Class<?> getActivityClass() {
            return this.activityClass;
        }

        @Override
        public String getRoute() {
            return this.route;
        }

        /**
         * The app's launcher icon.
         */
        @Override
        public int getIconID() {
            return getContext().getApplicationInfo().icon;
        }

        private PackageInfo packageInfo() {
            try {
                return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
