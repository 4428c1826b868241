/*
 * Declares the injection entry points for the app info screens, each filling one target. The
 * advanced diagnostics fragment, for example, calls injectAccountFeatures on its AccountFeatures
 * holder in onActivityCreated and then reads the presenter from it.
 */
package unnamed;

import com.gm.gemini.core_plugins.appinfo.AppInfoView;
import com.gm.gemini.core_plugins.appinfo.fingerprint_authentication.FingerPrintAuthInfoBlock;

/**
 * Injects the app info screens; AppInfoPlugin builds it when the plugin is created.
 */
public interface AppInfoInjector {

    /**
     * The holder's fields, including the presenter, are filled only after this call returns, so
     * they must not be read before it.
     */
    void injectAccountFeatures(AccountFeatures main);

    void injectLinkFeatures(LegalTermsListFragment target);

    void injectCommandHistory(CommandHistoryFragment target);

    void injectCommandHistoryDetail(CommandHistoryDetailFragment target);

    void injectAppInfo(AppInfoView target);

    void injectSettingsFeatures(AppInfoFragment main);

    void injectPreferenceFeatures(PreferenceFeatures main);

    void injectRouterFeatures(RouterFeatures main);

    void injectFingerPrintBlock(FingerPrintAuthInfoBlock target);

    void injectLoginFeatures(RegionalInfoFragment target);

    void injectNotificationFeatures(IdeNotificationsFragment target);

    void injectDataFeatures(TheftNotificationsActivity target);

    void injectDealerFeatures(TheftNotificationsFragment target);

    void injectVehicleFeatures(TermsAndConditionsFragment target);

    void injectServiceFeatures(WifiDataNotificationsFragment target);

    void injectDiagnosticsFeatures(UnitsSelectionFragment target);
}
