package com.gm.gemini;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.core.BluetoothBroadcastReceiver;

import unnamed.ActivityComponent;
import unnamed.ActivityDialogShower;
import unnamed.AppBackgroundEvent;
import unnamed.AppLinkRegistry;
import unnamed.AppPlugins;
import unnamed.BackPressHandler;
import unnamed.BaseCardPlugin;
import unnamed.Component;
import unnamed.DialogRequestHandler;
import unnamed.MainActivityHost;
import unnamed.MainPresenter;
import unnamed.Navigator;
import unnamed.NotificationPresenter;
import unnamed.PermissionManager;
import unnamed.PluginCollection;
import unnamed.R;

/**
 * The activity that hosts every route's screen. It builds the activity's component, hands it to
 * each plugin before any screen is made, and lets MainPresenter decide what to show.
 */
public class MainActivity extends AppCompatActivity implements MainPresenter.MainView, MainActivityHost, DialogRequestHandler {
    /** The extra that names a route to open, in place of the intent's link. */
    public static final String EXTRA_ROUTE = "route";

    public PluginCollection pluginCollection;
    private ActivityComponent component;
    private Navigator navigator;
    private MainPresenter presenter;
    private AlertDialog dialog;
    private View progressOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressOverlay = findViewById(R.id.progress_overlay);
        component = new ActivityComponent(this, R.id.main_container);
        navigator = component.getRouter();
        AppPlugins plugins = new AppPlugins();
        AppLinkRegistry appLinks = new AppLinkRegistry();
        for (Component plugin : plugins.items) {
            ((BaseCardPlugin) plugin).onCreated(component);
            ((BaseCardPlugin) plugin).registerAppLink(appLinks);
        }
        pluginCollection = component.pluginCollection(plugins);
        presenter = component.mainPresenter(pluginCollection);
        presenter.bindView(this);
        NotificationPresenter notifications = component.getGeminiNotificationManager();
        if (!notifications.context.isRegistered(notifications)) {
            notifications.context.register(notifications);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openRoute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeRouting();
        presenter.showSunsetIfNeeded();
        presenter.post2(this);
    }

    @Override
    protected void onPause() {
        presenter.saveFragmentState();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        presenter.getEventBus().post(new AppBackgroundEvent());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        presenter.teardown();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionManager.REQUEST_CODE) {
            component.getPermissionManager().onRequestPermissionsResult(grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = navigator.getCurrentFragment();
        if (current instanceof BackPressHandler && ((BackPressHandler) current).onBackPressed()) {
            return;
        }
        navigator.goBack();
    }

    @Override
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void goBack() {
        navigator.goBack();
    }

    @Override
    public FlowController getFlowController() {
        return this::finish;
    }

    @Override
    public void clearDialogs() {
        navigator.dismiss();
    }

    @Override
    public void showDialog(int titleRes, int bodyRes, DialogInterface.OnClickListener listener) {
        clearDialogs();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(bodyRes)
                .setPositiveButton(R.string.global_label_button_ok, listener)
                .create();
        dialog.show();
    }

    /** Shows the command results and errors that NotificationPresenter hands to the screen. */
    @Override
    public void showDialog(ActivityDialogShower dialogShower) {
        dialogShower.showOn(this);
    }

    @Override
    public void setLoading(boolean loading) {
        progressOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideSpinner() {
        setLoading(false);
    }

    @Override
    public void onPositionChanged(int textRes) {
        ((TextView) findViewById(R.id.progress_text)).setText(textRes);
        setLoading(true);
    }

    @Override
    public void onReset() {
        setLoading(false);
    }

    @Override
    public void setBackground(int colorRes) {
        findViewById(R.id.main_container).setBackgroundResource(colorRes);
    }

    @Override
    public void setSelectedTab(int tab) {
        getIntent().putExtra("tab", tab);
    }

    /** The state is the theme that the screens are shown with. */
    @Override
    public void showState(int themeResId) {
        setTheme(themeResId);
    }

    /**
     * The dashboard, with the route the app was started with above it; the start-up chain's events
     * move the user on from there.
     */
    @Override
    public void showInitialScreen() {
        navigator.navigateTo("dashboard/show");
        openRoute();
    }

    /**
     * Opens the route of the intent above the current screen. A link that names no route is an app
     * link: its host is the link id, which the presenter resolves.
     */
    private void openRoute() {
        String route = currentRoute();
        if (navigator.hasRoute(route)) {
            navigator.navigateTo(route);
            closeCurrent();
        } else if (getIntent().getData() != null && !route.isEmpty()) {
            presenter.openLink(getIntent().getData().getHost());
            closeCurrent();
        }
    }

    @Override
    public void resetView() {
        recreate();
    }

    /** The session is over: the app goes back to its start, where the country is picked. */
    @Override
    public void onSessionEnded() {
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public boolean isKeyfobRequested() {
        return currentRoute().contains("keyfob/show?execCommand=");
    }

    @Override
    public boolean isKeyfobShown() {
        return navigator.isShowing("keyfob/show");
    }

    @Override
    public boolean isStartup() {
        return navigator.isStartup();
    }

    /** A route that was given to the app while no one is signed in. */
    @Override
    public boolean hasUnauthRoute() {
        return !currentRoute().isEmpty();
    }

    /**
     * The route the app was started with: the extra, or the link's host, path and query, so that
     * "scheme://keyfob/show?execCommand=lock" gives "keyfob/show?execCommand=lock".
     */
    @Override
    public String currentRoute() {
        String route = getIntent().getStringExtra(EXTRA_ROUTE);
        if (route != null) {
            return route;
        }
        Uri data = getIntent().getData();
        if (data == null || data.getHost() == null) {
            return "";
        }
        String query = data.getEncodedQuery();
        return data.getHost() + (data.getEncodedPath() == null ? "" : data.getEncodedPath()) + (query == null ? "" : "?" + query);
    }

    /** The route has been handled; it is not opened again. */
    @Override
    public void closeCurrent() {
        getIntent().removeExtra(EXTRA_ROUTE);
        getIntent().setData(null);
    }

    @Override
    public void registerReceiver(BluetoothBroadcastReceiver receiver, IntentFilter filter, String permission) {
        registerReceiver(receiver, filter, permission, null);
    }

    @Override
    public void unregisterReceiver(BluetoothBroadcastReceiver receiver) {
        super.unregisterReceiver(receiver);
    }
}
