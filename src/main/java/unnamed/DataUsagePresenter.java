/*
 * Presenter for the data usage alert settings screen: it reads the account and its notification
 * preferences for the selected vehicle, then pushes the email and SMS alert states into the view.
 * Construction, view attachment and lifecycle handling come from the shared preferences presenter
 * base. This class adds only a string source and the loadData step, which ends by calling
 * onDataLoaded.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.NotificationPreferences;
import com.gm.gemini.model.PhoneType;
import android.support.v4.util.Pair;

import java.util.List;

public final class DataUsagePresenter extends NotificationPreferencesPresenter<DataUsagePresenter.DataUsageView> {
    /**
     * Read by the Wi-Fi notifications fragment to fetch the Wi-Fi description text from resources.
     */
    AppSettings2 stringProvider;

    public interface DataUsageView extends NotificationPreferencesPresenter.PreferencesView {
        void setEmailAlert(String str, boolean z);

        void setSmsPreference(List<AccountPhoneBuilder.PhoneEntry> list, int i, boolean z);

        void setWifiDescription(String str);
    }

    public DataUsagePresenter(EventBus eventBus, AccountManager accountManager, Navigator navigator, PreferencesRefresher preferencesRefresher, NavBar progressIndicator, AccountPhoneBuilder phoneNumberBuilder, RxUtils rxUtils, TaskRunner savedAccountProvider, AppSettings2 appSettings) {
        super(eventBus, accountManager, navigator, preferencesRefresher, progressIndicator, phoneNumberBuilder, rxUtils, savedAccountProvider);
        this.stringProvider = appSettings;
    }

    @Override
    protected final void loadData() {
        Account account = this.accountManager.getAccount();
        NotificationPreferences preferences = this.accountManager.getNotificationPreferences(account.getSelectedVin(), account);
        ((DataUsageView) this.view).setEmailAlert(account.getEmail(), preferences.getStatus("Email", "Data Usage Alert"));
        List<AccountPhoneBuilder.PhoneEntry> phoneEntries = this.phoneBuilder.buildPhoneEntries(account);
        Pair smsPreference = preferences.getPhoneTypeAndStatus("SMS", "Data Usage Alert");
        // Maps the stored SMS phone type to its position in the entry list so the view can
        // preselect that entry.
        int indexOfPhoneType = AccountPhoneBuilder.indexOfPhoneType(phoneEntries, (PhoneType) smsPreference.first);
        boolean booleanValue = ((Boolean) smsPreference.second).booleanValue();
        ((DataUsageView) this.view).setSmsPreference(phoneEntries, indexOfPhoneType, booleanValue);
        // Called only after both the email and SMS states are set in the view.
        onDataLoaded();
    }
}
