/*
 * Fills the dependency fields of an already-built GeminiAppJavaScriptInterface for Dagger. It
 * keeps nine providers, and injectMembers asks each one for a value once per call and writes that
 * value straight into the matching field of the given instance. Because the fields are assigned
 * directly, they must stay non-private and the two classes must stay in the same package. Each
 * public static inject method sets one field on its own, so other generated code can reuse it
 * without building an injector.
 */
package com.gm.energyassistant.datamodels;

import android.content.Context;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import unnamed.AccountRepository;
import unnamed.IntentHelper;
import unnamed.LocationFinder;
import unnamed.NotificationPresenter;
import unnamed.SmrfVehicleQuery;
import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it fills fields of an object that something else has
 * already constructed instead of creating one.
 */
public final class GeminiAppJavaScriptInterface_MembersInjector implements MembersInjector<GeminiAppJavaScriptInterface> {
    /**
     * Providers are stored instead of values, so nothing is resolved at construction and each
     * injectMembers call reads whatever the providers return at that moment.
     */
    private final Provider<Vehicle> selectedVehicleProvider;

    private final Provider<SmrfVehicleQuery> bleDataHelperProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IntentHelper> androidSystemUtilProvider;

    private final Provider<NotificationPresenter> geminiNotificationManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<LocationFinder> locationFinderProvider;

    private final Provider<Account> selectedAccountProvider;

    private final Provider<AccountRepository> authVaultProvider;

    /**
     * Only stores the nine providers as given, and no provider is called here.
     */
    public GeminiAppJavaScriptInterface_MembersInjector(Provider<Vehicle> selectedVehicleProvider,
            Provider<SmrfVehicleQuery> bleDataHelperProvider, Provider<Context> contextProvider,
            Provider<IntentHelper> androidSystemUtilProvider, Provider<NotificationPresenter> geminiNotificationManagerProvider,
            Provider<EventBus> eventBusProvider, Provider<LocationFinder> locationFinderProvider,
            Provider<Account> selectedAccountProvider, Provider<AccountRepository> authVaultProvider) {
        this.selectedVehicleProvider = selectedVehicleProvider;
        this.bleDataHelperProvider = bleDataHelperProvider;
        this.contextProvider = contextProvider;
        this.androidSystemUtilProvider = androidSystemUtilProvider;
        this.geminiNotificationManagerProvider = geminiNotificationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.locationFinderProvider = locationFinderProvider;
        this.selectedAccountProvider = selectedAccountProvider;
        this.authVaultProvider = authVaultProvider;
    }

    /**
     * Does the same as calling the constructor, with the arguments passed through in the same
     * order.
     */
    public static MembersInjector<GeminiAppJavaScriptInterface> create(Provider<Vehicle> selectedVehicleProvider,
            Provider<SmrfVehicleQuery> bleDataHelperProvider, Provider<Context> contextProvider,
            Provider<IntentHelper> androidSystemUtilProvider, Provider<NotificationPresenter> geminiNotificationManagerProvider,
            Provider<EventBus> eventBusProvider, Provider<LocationFinder> locationFinderProvider,
            Provider<Account> selectedAccountProvider, Provider<AccountRepository> authVaultProvider) {
        return new GeminiAppJavaScriptInterface_MembersInjector(selectedVehicleProvider, bleDataHelperProvider,
                contextProvider, androidSystemUtilProvider, geminiNotificationManagerProvider, eventBusProvider,
                locationFinderProvider, selectedAccountProvider, authVaultProvider);
    }

    /**
     * Assigns the nine fields in a fixed order with one get() per provider. Values are written
     * without a null check, so a provider returning null leaves that field null. A provider that
     * throws stops injection, and the fields assigned before it stay set.
     */
    @Override
    public void injectMembers(GeminiAppJavaScriptInterface instance) {
        injectSelectedVehicle(instance, selectedVehicleProvider.get());
        injectBleDataHelper(instance, bleDataHelperProvider.get());
        injectContext(instance, contextProvider.get());
        injectAndroidSystemUtil(instance, androidSystemUtilProvider.get());
        injectGeminiNotificationManager(instance, geminiNotificationManagerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectLocationFinder(instance, locationFinderProvider.get());
        injectSelectedAccount(instance, selectedAccountProvider.get());
        injectAuthVault(instance, authVaultProvider.get());

    }

    /**
     * Each static inject method overwrites its field unconditionally, so calling one after
     * injectMembers replaces the injected value.
     */
    public static void injectSelectedVehicle(GeminiAppJavaScriptInterface instance, Vehicle selectedVehicle) {
        instance.selectedVehicle = selectedVehicle;
    }

    public static void injectBleDataHelper(GeminiAppJavaScriptInterface instance, SmrfVehicleQuery bleDataHelper) {
        instance.bleDataHelper = bleDataHelper;
    }

    public static void injectContext(GeminiAppJavaScriptInterface instance, Context context) {
        instance.context = context;
    }

    public static void injectAndroidSystemUtil(GeminiAppJavaScriptInterface instance, IntentHelper androidSystemUtil) {
        instance.androidSystemUtil = androidSystemUtil;
    }

    public static void injectGeminiNotificationManager(GeminiAppJavaScriptInterface instance, NotificationPresenter geminiNotificationManager) {
        instance.geminiNotificationManager = geminiNotificationManager;
    }

    public static void injectEventBus(GeminiAppJavaScriptInterface instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectLocationFinder(GeminiAppJavaScriptInterface instance, LocationFinder locationFinder) {
        instance.locationFinder = locationFinder;
    }

    public static void injectSelectedAccount(GeminiAppJavaScriptInterface instance, Account selectedAccount) {
        instance.selectedAccount = selectedAccount;
    }

    public static void injectAuthVault(GeminiAppJavaScriptInterface instance, AccountRepository authVault) {
        instance.authVault = authVault;
    }
}
