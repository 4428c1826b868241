package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.webkit.WebView;

import com.gm.energyassistant.datamodels.GeminiAppJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiCallbacksJavaScriptInterface;
import com.gm.energyassistant.datamodels.GeminiSlaveJavaScriptInterface;

/**
 * Holds the one energy assistant web view that the quick views share; it stays loaded until the
 * plugin exits or the vehicle changes.
 */
public final class HybridWebViewHolder {

    /**
     * The name under which the page reaches the app's script bridge.
     */
    public static final String APP_INTERFACE = "GeminiApp";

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
    public static final class HybridWebView extends WebView implements JsBridgeWebView, SharedModelRegistry.ModelConsumer {
        private Class<?> activityClass;
        private String route;
        private VehicleComponent2 pluginComponent;
        private GeminiAppJavaScriptInterface appInterface;
        private GeminiCallbacksJavaScriptInterface callbacksInterface;
        private SharedModelRegistry.MasterModel masterModel;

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

        /**
         * Builds the script bridges from the component, hands them to the page and starts them;
         * the page becomes the master model, whose mirroring pages send it their commands.
         */
        public void setPluginComponent(VehicleComponent2 pluginComponent) {
            this.pluginComponent = pluginComponent;
            AppComponentImpl3.AppComponentBuilder builder = AppComponentImpl3.newBuilder();
            builder.parentComponent = pluginComponent;
            builder.module = new JavaScriptInterfaceModule();
            JavaScriptInterfaceComponent bridges = new AppComponentImpl3(builder, (byte) 0);
            appInterface = new GeminiAppJavaScriptInterface(this);
            bridges.injectGeminiAppInterface(appInterface);
            appInterface.init();
            appInterface.setRadioTokenAction(new AuthTokenCommand(pluginComponent.getGateKeeper(),
                    pluginComponent.getDataSource(), pluginComponent.getAuthVault(), pluginComponent.getAuthManager()));
            callbacksInterface = new GeminiCallbacksJavaScriptInterface(this);
            bridges.injectGeminiCallbacksInterface(callbacksInterface);
            callbacksInterface.init();
            addJavascriptInterface(appInterface, APP_INTERFACE);
            appInterface.onStart();
            callbacksInterface.onStart();
            masterModel = new SharedModelRegistry.MasterModel(params -> JsBridgeResponder.invokeJsFunction(this,
                    GeminiCallbacksJavaScriptInterface.HANDLE_COMMAND, params));
            SharedModelRegistry.Holder.getInstance().masterModel = masterModel;
        }

        /**
         * Makes the page a mirror of the master model: its script bridge is the slave interface,
         * whose toolbar requests go to the controller.
         */
        public void setSlave(ProjectionUIController controller) {
            GeminiSlaveJavaScriptInterface slaveInterface = new GeminiSlaveJavaScriptInterface(this, getContext());
            slaveInterface.setProjectionUIController(controller);
            addJavascriptInterface(slaveInterface, APP_INTERFACE);
        }

        /**
         * A mirroring page is shown the master's model.
         */
        @Override
        public void onModelChanged(SharedModelRegistry.MasterModel model) {
            JsBridgeResponder.invokeJsFunction(this, GeminiSlaveJavaScriptInterface.SHARE_MODULE_CHANGED, model.model);
        }

        /**
         * Tells the page whether the app is in the foreground; coming back also tells it the
         * screen size when that changed.
         */
        public void setAppForeground(boolean foreground) {
            if (callbacksInterface == null) {
                return;
            }
            if (foreground) {
                callbacksInterface.onResume();
            } else {
                callbacksInterface.onPause();
            }
        }

        public void loadPage(String url) {
            loadUrl(url);
        }

        /**
         * Stops the page and frees the view; it cannot be used afterwards.
         */
        public void release() {
            if (appInterface != null) {
                appInterface.onDestroy();
                callbacksInterface.onDestroy();
            }
            SharedModelRegistry registry = SharedModelRegistry.Holder.getInstance();
            if (registry.masterModel == masterModel) {
                registry.masterModel = null;
            } else if (registry.masterModel != null) {
                registry.masterModel.consumers.remove(this);
            }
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
