package com.gm.energyassistant.datamodels;

import android.content.Context;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import unnamed.AccountRepository;
import unnamed.IntentHelper;
import unnamed.LocationTracker;
import unnamed.NotificationPresenter;
import unnamed.SmrfVehicleQuery;
import unnamed.gbb;
import unnamed.gbh;
import unnamed.ghs;

public final class GeminiAppJavaScriptInterface_MembersInjector implements gbb<GeminiAppJavaScriptInterface> {
    private final ghs<Vehicle> selectedVehicleProvider;

    private final ghs<SmrfVehicleQuery> bleDataHelperProvider;

    private final ghs<Context> contextProvider;

    private final ghs<IntentHelper> androidSystemUtilProvider;

    private final ghs<NotificationPresenter> geminiNotificationManagerProvider;

    private final ghs<gbh> eventBusProvider;

    private final ghs<LocationTracker> locationFinderProvider;

    private final ghs<Account> selectedAccountProvider;

    private final ghs<AccountRepository> authVaultProvider;

    public GeminiAppJavaScriptInterface_MembersInjector(ghs<Vehicle> selectedVehicleProvider,
            ghs<SmrfVehicleQuery> bleDataHelperProvider, ghs<Context> contextProvider,
            ghs<IntentHelper> androidSystemUtilProvider, ghs<NotificationPresenter> geminiNotificationManagerProvider,
            ghs<gbh> eventBusProvider, ghs<LocationTracker> locationFinderProvider,
            ghs<Account> selectedAccountProvider, ghs<AccountRepository> authVaultProvider) {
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

    public static gbb<GeminiAppJavaScriptInterface> create(ghs<Vehicle> selectedVehicleProvider,
            ghs<SmrfVehicleQuery> bleDataHelperProvider, ghs<Context> contextProvider,
            ghs<IntentHelper> androidSystemUtilProvider, ghs<NotificationPresenter> geminiNotificationManagerProvider,
            ghs<gbh> eventBusProvider, ghs<LocationTracker> locationFinderProvider,
            ghs<Account> selectedAccountProvider, ghs<AccountRepository> authVaultProvider) {
        return new GeminiAppJavaScriptInterface_MembersInjector(selectedVehicleProvider, bleDataHelperProvider,
                contextProvider, androidSystemUtilProvider, geminiNotificationManagerProvider, eventBusProvider,
                locationFinderProvider, selectedAccountProvider, authVaultProvider);
    }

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

    public static void injectEventBus(GeminiAppJavaScriptInterface instance, gbh eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectLocationFinder(GeminiAppJavaScriptInterface instance, LocationTracker locationFinder) {
        instance.locationFinder = locationFinder;
    }

    public static void injectSelectedAccount(GeminiAppJavaScriptInterface instance, Account selectedAccount) {
        instance.selectedAccount = selectedAccount;
    }

    public static void injectAuthVault(GeminiAppJavaScriptInterface instance, AccountRepository authVault) {
        instance.authVault = authVault;
    }
}
