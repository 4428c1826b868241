/*
 * Handles each account intent on the IntentService worker thread, one intent after another.
 * onHandleIntent turns the action text into an Action, wraps the app's shared services and the
 * intent's extras in an IntentDependencies, and runs the matching task synchronously. Tasks reach
 * the account store, the selected account, the auth manager, the event bus and the extras only
 * through that wrapper. Intents with no action, or with an action name that is not an Action
 * constant, are dropped without any report.
 */
package com.gm.gemini.sdk.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.gm.gemini.model.AccountKey;

import java.io.Serializable;

import de.greenrobot.event.EventBus;
import unnamed.AppDependencies;
import unnamed.AuthDependencies;
import unnamed.AuthManager;
import unnamed.ContactUpdateTask;
import unnamed.DeleteBoundaryTask;
import unnamed.DeleteContactTask;
import unnamed.DemoMode;
import unnamed.FetchAccountTask;
import unnamed.FetchBoundariesTask;
import unnamed.FetchNotificationPreferencesTask;
import unnamed.FetchVehicleLocateContactsTask;
import unnamed.FetchVehiclesTask;
import unnamed.MockOnStarService;
import unnamed.NotificationUpdateTask;
import unnamed.OnStarService;
import unnamed.RemoteOnStarService;
import unnamed.SaveBoundaryTask;
import unnamed.SaveNotificationSettingsTask;
import unnamed.ServiceBaseUrl;
import unnamed.ServiceCacheHost;
import unnamed.SubscriberService;
import unnamed.SunsetThrottleTask;
import unnamed.UpdateAccountTask;

/**
 * Runs the account requests of the OnStar account service. The intent action names an Action;
 * its extras, keyed by Extra names, are what the request's task reads. Each task gets a token for
 * the selected account, calls the service and reports on the event bus. In stored demo mode the
 * answers come from MockOnStarService.
 */
public class MyGMAccountService extends IntentService {

    /**
     * The intent's action string must equal one of these names exactly, because onHandleIntent
     * uses the case-sensitive Action.valueOf.
     */
    public enum Action {
        GET_ACCOUNT,
        UPDATE_ACCOUNT,
        GET_VEHICLES,
        GET_NOTIFICATION_PREFERENCES,
        SET_NOTIFICATION_SETTINGS,
        GET_REMOTE_LINK_SUNSET_THROTTLE,
        GET_CONTACTS,
        ADD_CONTACT,
        UPDATE_CONTACT,
        DELETE_CONTACT,
        GET_LOCATIONS,
        ADD_LOCATION,
        UPDATE_LOCATION,
        DELETE_LOCATION,
        /**
         * Has no case of its own in createTask; it is the action that reaches the default branch.
         */
        UPDATE_LOCATION_NOTIFICATION
    }

    /**
     * Keys under which callers put the request's extras.
     */
    public enum Extra {
        /**
         * The names matter, not the enum itself: values put under Extra.X.name() are read back
         * through ExtraKey.X.name().
         */
        ACCOUNT_ID,
        BOUNDARY_ID,
        CONTACT,
        CONTACT_ID,
        DEVICE_ID,
        LOCATION,
        NOTIFICATION_SETTINGS,
        SHOULD_NOTIFY,
        UPDATE_ACCOUNT,
        VEHICLE_NOTIFICATION,
        VIN
    }

    /**
     * Keys under which the tasks read the extras; a key reads the extra of the same name.
     */
    public enum ExtraKey {
        /**
         * Each name must match the string the caller used as the extra key, because
         * IntentDependencies looks extras up by key.name().
         */
        ACCOUNT_ID,
        BOUNDARY_ID,
        CONTACT,
        CONTACT_ID,
        DEVICE_ID,
        LOCATION,
        NOTIFICATION_SETTINGS,
        SHOULD_NOTIFY,
        /**
         * Has no Extra counterpart. Unless a caller puts a value under exactly this name,
         * getString returns null for it and hasFlag returns false.
         */
        SUBSCRIBER_TYPE,
        UPDATE_ACCOUNT,
        VEHICLE_NOTIFICATION,
        VIN
    }

    public MyGMAccountService() {
        // The name given to the worker thread.
        super("MyGMAccountService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may deliver a null intent when the system restarts the service; such
        // intents, and intents without an action, are ignored.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Action action;
        try {
            // valueOf throws for an unknown name; the intent is dropped and nothing is posted on
            // the bus.
            action = Action.valueOf(intent.getAction());
        } catch (IllegalArgumentException e) {
            return;
        }
        // An intent without extras gets an empty Bundle, so the dependency getters return null or
        // false instead of failing on a null bundle.
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // The Application must implement ServiceCacheHost, otherwise this cast throws
        // ClassCastException.
        AppDependencies services = ((ServiceCacheHost) getApplication()).getServices();
        Runnable task = createTask(action, new IntentDependencies(services, extras));
        // The task runs directly on this worker thread, so the next queued intent waits until it
        // returns.
        task.run();
    }

    /**
     * One task per action. The boolean passed to ContactUpdateTask and SaveBoundaryTask is false
     * for the add actions and true for the update actions.
     */
    private Runnable createTask(Action action, AuthDependencies dependencies) {
        switch (action) {
            case GET_ACCOUNT:
                return new FetchAccountTask(dependencies);
            case UPDATE_ACCOUNT:
                return new UpdateAccountTask(dependencies);
            case GET_VEHICLES:
                return new FetchVehiclesTask(dependencies);
            case GET_NOTIFICATION_PREFERENCES:
                return new FetchNotificationPreferencesTask(dependencies);
            case SET_NOTIFICATION_SETTINGS:
                return new SaveNotificationSettingsTask(dependencies);
            case GET_REMOTE_LINK_SUNSET_THROTTLE:
                return new SunsetThrottleTask(dependencies);
            case GET_CONTACTS:
                return new FetchVehicleLocateContactsTask(dependencies);
            case ADD_CONTACT:
                return new ContactUpdateTask(dependencies, false);
            case UPDATE_CONTACT:
                return new ContactUpdateTask(dependencies, true);
            case DELETE_CONTACT:
                return new DeleteContactTask(dependencies);
            case GET_LOCATIONS:
                return new FetchBoundariesTask(dependencies);
            case ADD_LOCATION:
                return new SaveBoundaryTask(dependencies, false);
            case UPDATE_LOCATION:
                return new SaveBoundaryTask(dependencies, true);
            case DELETE_LOCATION:
                return new DeleteBoundaryTask(dependencies);
            // Of the current actions only UPDATE_LOCATION_NOTIFICATION lands here; a new Action
            // added without its own case would land here as well.
            default:
                return new NotificationUpdateTask(dependencies);
        }
    }

    /**
     * The app's account store, session and bus, and the extras of one intent.
     */
    final class IntentDependencies implements AuthDependencies {
        private final AppDependencies services;
        private final Bundle extras;

        IntentDependencies(AppDependencies services, Bundle extras) {
            this.services = services;
            this.extras = extras;
        }

        @Override
        public SubscriberService accountStore() {
            return services.getAccountDataSource();
        }

        @Override
        public AccountKey account() {
            // Read anew on each call, so a task sees whichever account is selected at the moment
            // it asks.
            return services.getDataSource().getSelectedAccountKey();
        }

        @Override
        public AuthManager authHandler() {
            return services.getGateKeeper();
        }

        /**
         * Builds a new client on each call. In stored demo mode the token is ignored and the mock
         * is keyed by the stored country code; otherwise the client is bound to the service base
         * URL and the given token.
         */
        @Override
        public OnStarService tokenFor(String token) {
            if (DemoMode.getInstance().isStoredDemoMode()) {
                return new MockOnStarService(services.getDataSource().getCountryCode());
            }
            return new RemoteOnStarService(ServiceBaseUrl.get(MyGMAccountService.this), token);
        }

        @Override
        public boolean hasFlag(ExtraKey key) {
            // A missing key, or a value that is not a boolean, reads as false.
            return extras.getBoolean(key.name(), false);
        }

        @Override
        public EventBus errorReporter() {
            return services.getEventBus();
        }

        @Override
        public String getString(ExtraKey key) {
            // Null when the key is missing or its value is not a String.
            return extras.getString(key.name());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E extends Serializable> E getSerializable(ExtraKey key) {
            // The cast is unchecked because of erasure, so a value of the wrong type fails with
            // ClassCastException where the caller assigns the result, not here.
            return (E) extras.getSerializable(key.name());
        }
    }
}
