/*
 * Presenter for the theft alert settings screen: it reads the account and its notification
 * preferences for the selected vehicle, fills the view's email, SMS and voice options, and then
 * calls onDataLoaded. It also serves as the listener for its learn-more info block button,
 * navigating to the explanation screen when that button's id comes back.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.support.v4.util.Pair;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.NotificationPreferences;
import com.gm.gemini.model.PhoneType;

import java.util.List;

public final class TheftAlertPresenter extends NotificationPreferencesPresenter<TheftAlertPresenter.TheftAlertView> implements InfoBlockButtonIndexListener {
    /**
     * The learn-more label's string resource id also serves as the button id matched in
     * infoBlockButtonClicked.
     */
    static final int learnMoreLabelId = R.string.communication_label_learn_more;

    public interface TheftAlertView extends NotificationPreferencesPresenter.PreferencesView {
        void addInfoBlockButton(InfoBlockButtonIndexListener infoBlockButtonIndexListener, int i);

        void setEmailOption(String str, boolean z);

        void setSmsOption(List<AccountPhoneBuilder.PhoneEntry> list, int i, boolean z);

        void setVoiceOption(List<AccountPhoneBuilder.PhoneEntry> list, int i, boolean z);
    }

    public TheftAlertPresenter(EventBus eventBus, AccountManager accountManager, Navigator navigator, PreferencesRefresher preferencesRefresher, NavBar progressIndicator, AccountPhoneBuilder phoneNumberBuilder, RxUtils rxUtils, TaskRunner savedAccountProvider) {
        super(eventBus, accountManager, navigator, preferencesRefresher, progressIndicator, phoneNumberBuilder, rxUtils, savedAccountProvider);
    }

    /**
     * Passes this presenter as the listener, so a click on the added button comes back to
     * infoBlockButtonClicked.
     */
    public final void onLearnMoreClicked() {
        ((TheftAlertView) this.view).addInfoBlockButton(this, learnMoreLabelId);
    }

    @Override
    protected final void loadData() {
        Account account = this.accountManager.getAccount();
        NotificationPreferences preferences = this.accountManager.getNotificationPreferences(account.getSelectedVin(), account);
        ((TheftAlertView) this.view).setEmailOption(account.getEmail(), preferences.getStatus("Email", "Theft Alert"));
        List<AccountPhoneBuilder.PhoneEntry> phoneEntries = this.phoneBuilder.buildPhoneEntries(account);
        // Each phone channel's stored type is converted to its index in the shared entry list so
        // the view can preselect it; email has no such index.
        Pair smsPreference = preferences.getPhoneTypeAndStatus("SMS", "Theft Alert");
        int indexOfPhoneType = AccountPhoneBuilder.indexOfPhoneType(phoneEntries, (PhoneType) smsPreference.first);
        boolean booleanValue = ((Boolean) smsPreference.second).booleanValue();
        ((TheftAlertView) this.view).setSmsOption(phoneEntries, indexOfPhoneType, booleanValue);
        Pair voicePreference = preferences.getPhoneTypeAndStatus("Voice", "Theft Alert");
        int indexOfPhoneType2 = AccountPhoneBuilder.indexOfPhoneType(phoneEntries, (PhoneType) voicePreference.first);
        boolean booleanValue2 = ((Boolean) voicePreference.second).booleanValue();
        ((TheftAlertView) this.view).setVoiceOption(phoneEntries, indexOfPhoneType2, booleanValue2);
        // Called only after all three options are set.
        onDataLoaded();
    }

    @Override
    public final void infoBlockButtonClicked(int buttonId) {
        // Any other id is ignored.
        if (buttonId == learnMoreLabelId) {
            this.navigator.navigate("appinfo/showTheftNotificationsExplained");
        }
    }
}
