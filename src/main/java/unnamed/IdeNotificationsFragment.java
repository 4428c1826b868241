/*
 * Screen for a single push notification preference. onCreateView inflates the layout,
 * onViewCreated finds the header and switch, and onActivityCreated injects dependencies, wires the
 * header buttons and switch, subscribes to switch changes and attaches the presenter, so
 * presenter, navigator, dialogHost and context are usable only after that. Each switch change goes
 * two ways: PushSwitchCheckedListener feeds the multicaster and asks the presenter about the
 * system permission, and the observable built on the multicaster sends every state to the
 * presenter as a preference update. Lifecycle callbacks are passed on to the presenter.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.ui.view.NotificationItemDetails;
import android.support.v4.app.NotificationManagerCompat;
import rx.Observable;
import rx.functions.Action1;

public class IdeNotificationsFragment extends Fragment implements IdePushPresenter.IdePushView {

    /**
     * These public fields are filled by the plugin injector in onActivityCreated.
     */
    public Context context;
    public IdePushPresenter presenter;
    public WarningDialogLauncher navigator;
    public NotificationManagerCompat dialogHost;
    SwitchCompat notificationSwitch;
    /**
     * Receives every checked change from PushSwitchCheckedListener and feeds it to the observables
     * built by getChangeObservable.
     */
    SwitchObservables.CheckedChangeMulticaster switchChangeListener;
    private GeminiHeader header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ide_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeminiHeader header = (GeminiHeader) view.findViewById(R.id.header);
        this.header = header;
        NotificationItemDetails pushNotificationPreference = (NotificationItemDetails) view.findViewById(R.id.push_notification_preference);
        notificationSwitch = (SwitchCompat) pushNotificationPreference.findViewById(R.id.ev_notification_switch);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection comes first because the listeners created below read presenter when they fire,
        // and attachView needs it.
        AppInfoPlugin.getInjector().injectNotificationFeatures(this);
        // Save starts disabled; setSaveEnabled turns it on later.
        header.setSaveButtonEnabled(false);
        header.setSaveButtonClickListener(new SaveClickListener(this));
        header.setCancelButtonClickListener(new CancelClickListener(this));
        notificationSwitch.setEnabled(true);
        // Created before the listener and the observable that both use it.
        switchChangeListener = new SwitchObservables.CheckedChangeMulticaster();
        notificationSwitch.setOnCheckedChangeListener(new PushSwitchCheckedListener(this));
        Observable<Boolean> switchChangeObservable = getChangeObservable();
        Action1 stateAction = new PushSwitchStateAction(this);
        // Each emitted switch state becomes an update of the Mobile Push preference for UBI.
        switchChangeObservable.subscribe(stateAction);
        // Attached last, once every view and listener is in place.
        presenter.attachView(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onViewDetached();
    }


    @Override
    public final void setSwitchChecked(boolean inChecked) {
        notificationSwitch.setChecked(inChecked);
    }

    @Override
    public final boolean isSwitchOn() {
        // Reports the app's system-level notification permission, not the on-screen switch.
        return this.dialogHost.areNotificationsEnabled();
    }

    @Override
    public final void showErrorDialog(String message, int title, int cancel, int settings) {
        FragmentActivity activity = this.getActivity();
        // Cancel closes the page; the settings button opens system settings and turns the switch
        // back off.
        DialogInterface.OnClickListener positiveListener = new PushDialogCancelListener(this);
        DialogInterface.OnClickListener negativeListener = new PushDialogSettingsListener(this);
        DeleteLocationDialogBuilder initializer = new DeleteLocationDialogBuilder(activity,
                new DialogOption(this.getString(cancel), positiveListener),
                new DialogOption(this.getString(settings), negativeListener));
        DialogBuilder.createTitledDialog(message, this.getString(title), initializer).show();
    }

    @Override
    public final void openSystemSettings() {
        Intent notificationSettingsIntent = new Intent();
        // Above API 25 the app notification screen takes the package through the platform extra;
        // API 21 to 25 use the app_package and app_uid extras; older versions open the general app
        // details page by package URI.
        if (Build.VERSION.SDK_INT > 25) {
            notificationSettingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            notificationSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            notificationSettingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            notificationSettingsIntent.putExtra("app_package", context.getPackageName());
            notificationSettingsIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            notificationSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            notificationSettingsIntent.addCategory("android.intent.category.DEFAULT");
            notificationSettingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        // Lets the settings screen start from any context, as Android requires when the context is
        // not an Activity.
        notificationSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(notificationSettingsIntent);
    }


    @Override
    public final Observable<Boolean> getChangeObservable() {
        // Pairs a reader of the switch's current value with the multicaster that relays its
        // changes.
        SwitchCheckedCallable callable = new SwitchCheckedCallable(this);
        return SwitchObservables.checkedChanges(callable, this.switchChangeListener);
    }

    @Override
    public final void loadSettings() {
        WarningDialogLauncher navigator = this.navigator;
        // Confirming the warning makes the presenter discard unsaved changes.
        DialogInterface.OnClickListener builder = new OpenNotificationSettingsListener(this);
        navigator.showWarning(builder);
    }

    @Override
    public final void setSaveEnabled(boolean isEnabled) {
        header.setSaveButtonEnabled(isEnabled);
    }

    @Override
    public final boolean isSaveEnabled() {
        return header.getSaveButtonEnabled();
    }


}
