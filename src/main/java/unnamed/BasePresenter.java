package unnamed;

import com.gm.gemini.model.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the notification settings screens. It loads the account's notification preferences,
 * lets the screen fill its view once they arrive, collects the switch changes the user makes and
 * sends them as the vehicle's notification settings on save.
 */
public abstract class BasePresenter<V extends BasePresenter.BaseView> {

    public interface BaseView {
        rx.Observable<Boolean> getChangeObservable();

        void setSaveEnabled(boolean enabled);

        boolean isSaveEnabled();

        /**
         * Asks the user whether unsaved changes may be discarded.
         */
        void loadSettings();
    }

    /**
     * Shows and hides the screen's blocking progress dialog.
     */
    public static final class LoadingDialog {
        private final NavBar navBar;

        LoadingDialog(NavBar navBar) {
            this.navBar = navBar;
        }

        public void show(int messageId) {
            navBar.showLoading(messageId);
        }

        public void hide() {
            navBar.hideLoading();
        }
    }

    /**
     * Handles a failed preferences update: the progress dialog goes away and the changes stay
     * pending, so the user can save again.
     */
    public final class RequestErrorHandler {
        public void handleError(EnrollmentResponse.Event event) {
            loadingDialog.hide();
            if (view != null) {
                view.setSaveEnabled(!pendingChanges.isEmpty());
            }
        }
    }

    protected final EventBus eventBus;
    protected final AccountManager accountRepository;
    protected final Navigator navigator;
    protected final PreferencesRefresher preferencesRefresher;
    protected final LoadingDialog loadingDialog;
    protected final AccountPhoneBuilder phoneEntryBuilder;
    protected final RxUtils rxUtils;
    protected final TaskRunner taskRunner;
    protected final RequestErrorHandler errorHandler = new RequestErrorHandler();
    protected V view;

    /** Channel name to event name to the enabled state the user picked. */
    private final Map<String, Map<String, Boolean>> pendingChanges = new LinkedHashMap<>();
    private Subscription changeSubscription;

    public BasePresenter(EventBus eventBus, AccountManager accountRepository, Navigator navigator,
            PreferencesRefresher preferencesRefresher, NavBar navBar, AccountPhoneBuilder phoneEntryBuilder,
            RxUtils rxUtils, TaskRunner taskRunner) {
        this.eventBus = eventBus;
        this.accountRepository = accountRepository;
        this.navigator = navigator;
        this.preferencesRefresher = preferencesRefresher;
        this.loadingDialog = new LoadingDialog(navBar);
        this.phoneEntryBuilder = phoneEntryBuilder;
        this.rxUtils = rxUtils;
        this.taskRunner = taskRunner;
    }

    /**
     * Keeps the view and starts loading the screen's data.
     */
    protected final void bindView(V view) {
        this.view = view;
        loadData();
    }

    /**
     * Starts the requests the screen needs besides the notification preferences; none by default.
     */
    public void loadData() {
    }

    /**
     * Fills the view from the loaded preferences.
     */
    protected abstract void populateView();

    public void onViewResumed() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onViewPaused() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void onViewDetached() {
        if (changeSubscription != null) {
            changeSubscription.unsubscribe();
            changeSubscription = null;
        }
    }

    public void onEventMainThread(EnrollmentResponse.PreferencesLoaded response) {
        loadingDialog.hide();
        populateView();
    }

    public void onEventMainThread(EnrollmentResponse.UpdateError response) {
        errorHandler.handleError(response);
    }

    public void onEventMainThread(EnrollmentResponse.RequestFailure response) {
        loadingDialog.hide();
        if (view != null) {
            view.setSaveEnabled(!pendingChanges.isEmpty());
        }
    }

    /**
     * Enables saving as soon as the user changes a switch.
     */
    protected final void trackChanges() {
        if (changeSubscription != null) {
            changeSubscription.unsubscribe();
        }
        changeSubscription = view.getChangeObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                view.setSaveEnabled(true);
            }
        });
    }

    /**
     * Records the state the user picked for one event of one channel; it is sent on save.
     */
    public final void updatePreference(String channel, String event, SwitchState state) {
        Map<String, Boolean> events = pendingChanges.get(channel);
        if (events == null) {
            events = new LinkedHashMap<>();
            pendingChanges.put(channel, events);
        }
        events.put(event, state.checked);
    }

    /**
     * Sends the recorded changes as the selected vehicle's notification settings.
     */
    public void save() {
        view.setSaveEnabled(false);
        loadingDialog.show(R.string.global_dynamic_text_please_wait);
        preferencesRefresher.navigator.saveNotificationSettings(buildSettings(), true);
    }

    /**
     * Leaves the screen, after asking first when there are unsaved changes.
     */
    public void cancel() {
        if (view.isSaveEnabled()) {
            view.loadSettings();
        } else {
            navigator.goBack();
        }
    }

    public void discardChanges() {
        pendingChanges.clear();
        navigator.goBack();
    }

    private NotificationSettings buildSettings() {
        NotificationSettings settings = new NotificationSettings();
        Vehicle vehicle = accountRepository.getSelectedVehicle();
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
        settings.channels.channel = Collections.unmodifiableList(channels);
        return settings;
    }
}
