package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the alert settings screens (theft alerts, data usage alerts). It asks for the account's
 * notification preferences, lets the screen show them once they are loaded, collects the channel
 * switches the user changes and sends them as the vehicle's notification settings on save.
 */
public abstract class NotificationPreferencesPresenter<V extends NotificationPreferencesPresenter.PreferencesView> {

    public interface PreferencesView {
        rx.Observable<Boolean> getChangeObservable();

        void setSaveEnabled(boolean enabled);

        boolean isSaveEnabled();

        /**
         * Asks the user whether unsaved changes may be discarded.
         */
        void loadSettings();
    }

    protected final EventBus eventBus;
    protected final AccountManager accountManager;
    protected final Navigator navigator;
    protected final PreferencesRefresher preferencesRefresher;
    protected final NavBar progressIndicator;
    protected final AccountPhoneBuilder phoneBuilder;
    protected final RxUtils rxUtils;
    protected final TaskRunner savedAccountProvider;
    protected V view;

    /** Channel name to alert type to the enabled state the user picked. */
    private final Map<String, Map<String, Boolean>> pendingChanges = new LinkedHashMap<>();
    private Subscription changeSubscription;

    public NotificationPreferencesPresenter(EventBus eventBus, AccountManager accountManager, Navigator navigator,
            PreferencesRefresher preferencesRefresher, NavBar progressIndicator, AccountPhoneBuilder phoneBuilder,
            RxUtils rxUtils, TaskRunner savedAccountProvider) {
        this.eventBus = eventBus;
        this.accountManager = accountManager;
        this.navigator = navigator;
        this.preferencesRefresher = preferencesRefresher;
        this.progressIndicator = progressIndicator;
        this.phoneBuilder = phoneBuilder;
        this.rxUtils = rxUtils;
        this.savedAccountProvider = savedAccountProvider;
    }

    /**
     * Pushes the loaded preferences to the view, then calls onDataLoaded.
     */
    protected abstract void loadData();

    /**
     * Asks for the account's notification preferences; they arrive as PreferencesLoaded.
     */
    public final void initialize() {
        progressIndicator.showProgress(R.string.global_dynamic_text_please_wait);
        preferencesRefresher.requestPreferences();
    }

    public final void attachView(V view) {
        this.view = view;
    }

    /**
     * Sticky registration, so preferences loaded while the screen was away still reach it.
     */
    public final void onViewResumed() {
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }
    }

    public final void onViewPaused() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public final void onViewDetached() {
        if (changeSubscription != null) {
            changeSubscription.unsubscribe();
            changeSubscription = null;
        }
        view = null;
    }

    public void onEventMainThread(EnrollmentResponse.PreferencesLoaded response) {
        progressIndicator.hideProgress();
        if (view != null) {
            loadData();
        }
    }

    public void onEventMainThread(EnrollmentResponse.RequestFailure response) {
        progressIndicator.hideProgress();
    }

    public void onEventMainThread(AccountEvents.NotificationSettingsUpdated event) {
        progressIndicator.hideProgress();
        pendingChanges.clear();
        navigator.goBack();
    }

    public void onEventMainThread(AccountEvents.NotificationSettingsFailed event) {
        progressIndicator.hideProgress();
        if (view != null) {
            view.setSaveEnabled(!pendingChanges.isEmpty());
        }
    }

    /**
     * Enables saving as soon as the user changes one of the shown options.
     */
    protected final void onDataLoaded() {
        if (changeSubscription != null) {
            changeSubscription.unsubscribe();
        }
        changeSubscription = view.getChangeObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean changed) {
                view.setSaveEnabled(true);
            }
        });
    }

    public final void updateEmailPreference(String alertType, boolean enabled) {
        recordChange("Email", alertType, enabled);
    }

    /**
     * The settings sent carry only whether the alert is enabled on the channel; the number it goes
     * to is the one the account has for the chosen phone type.
     */
    public final void updatePhonePreference(String channel, String alertType, boolean enabled, AccountPhoneBuilder.PhoneEntry phoneEntry) {
        recordChange(channel, alertType, enabled);
    }

    /**
     * Sends the recorded changes as the selected vehicle's notification settings.
     */
    public final void save() {
        view.setSaveEnabled(false);
        progressIndicator.showProgress(R.string.global_dynamic_text_please_wait);
        preferencesRefresher.navigator.saveNotificationSettings(buildSettings(), true);
    }

    /**
     * Leaves the screen, after asking first when there are unsaved changes.
     */
    public final void cancel() {
        if (view.isSaveEnabled()) {
            view.loadSettings();
        } else {
            navigator.goBack();
        }
    }

    /**
     * The user agreed to discard the unsaved changes: they are dropped and the screen is left.
     */
    public final void onDiscardConfirmed() {
        pendingChanges.clear();
        navigator.goBack();
    }

    private void recordChange(String channel, String alertType, boolean enabled) {
        Map<String, Boolean> events = pendingChanges.get(channel);
        if (events == null) {
            events = new LinkedHashMap<>();
            pendingChanges.put(channel, events);
        }
        events.put(alertType, enabled);
    }

    private NotificationSettings buildSettings() {
        NotificationSettings settings = new NotificationSettings();
        Vehicle vehicle = accountManager.getSelectedVehicle();
        settings.vin = vehicle == null ? null : vehicle.getVinProtected();
        settings.channels = settings.new Channels();
        List<NotificationSettings.Channel> channels = new ArrayList<>();
        for (Map.Entry<String, Map<String, Boolean>> channelChanges : pendingChanges.entrySet()) {
            NotificationSettings.Channel channel = settings.new Channel();
            channel.name = channelChanges.getKey();
            channel.events = settings.new Events();
            channel.events.event = new ArrayList<>();
            for (Map.Entry<String, Boolean> eventChange : channelChanges.getValue().entrySet()) {
                NotificationSettings.Event event = settings.new Event();
                event.name = eventChange.getKey();
                event.enabled = eventChange.getValue();
                channel.events.event.add(event);
            }
            channels.add(channel);
        }
        settings.channels.channel = channels;
        return settings;
    }
}
