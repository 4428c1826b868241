/*
 * Presenter for the push notification preference screen. attachView binds the view, logs a screen
 * view, shows a wait dialog and registers the preferences refresher; populateView then sets the
 * switch from the Mobile Push status for UBI of the selected vehicle and starts change tracking.
 * When the user turns the switch on while the system blocks notifications, it shows a dialog that
 * offers cancel or system settings.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.NotificationPreferences;
import de.greenrobot.event.EventBus;

public final class IdePushPresenter extends BasePresenter<IdePushPresenter.IdePushView> {
   private final AppSettings2 stringProvider;

   public IdePushPresenter(EventBus eventBus, AccountManager accountManager,
                           Navigator navigator,
                           PreferencesRefresher accountPreferenceManager, NavBar navBar,
                           AccountPhoneBuilder accountPhoneBuilder, RxUtils rxUtils, TaskRunner
                                   taskRunner, AppSettings2 string) {
      super(eventBus, accountManager, navigator, accountPreferenceManager, navBar,
              accountPhoneBuilder, rxUtils,
              taskRunner);
      this.stringProvider = string;
   }

   public final void attachView(IdePushPresenter.IdePushView view) {
      bindView(view);
      MessengerAnalytics.trackEvent(R.string.analytics_screen_view_ide_push_insurance_discounts);
      loadingDialog.show(R.string.global_dynamic_text_please_wait);
      preferencesRefresher.register();
   }

   final void showPushErrorIfNeeded(boolean isUserAction, boolean isChecked) {
      // isUserAction is the switch's pressed state, so setChecked from code never raises the
      // dialog; turning the switch on by hand with system notifications off shows it, and turning
      // it off never does.
      if (isUserAction && isChecked && !view.isSwitchOn()) {
         String message = this.stringProvider.resources.getString(R.string.ide_push_setting_push_notification_error_description);
         view.showErrorDialog(message, R.string.ide_push_setting_push_notification_error_title,
                 R.string.global_dialog_cancel, R.string.global_button_settings);
      }
   }

   final void resetPushSetting() {
      // Unchecking the switch after opening settings fires its change listener again, this time as
      // a non-user change.
      view.openSystemSettings();
      view.setSwitchChecked(false);
   }

   @Override
   protected final void populateView() {
      Account account = accountRepository.getAccount();
      // A missing account or missing preferences leaves the switch and change tracking untouched.
      if (account != null) {
         NotificationPreferences preferences = accountRepository.getNotificationPreferences(account.getSelectedVin(), account);
         if (preferences != null) {
            boolean isMPE = preferences.getStatus("Mobile Push", "UBI");
            view.setSwitchChecked(isMPE);
            trackChanges();
         }
      }
   }

   final void closeNotificationsPage() {
      navigator.goBack();
   }

   public interface IdePushView extends BasePresenter.BaseView {
      void showErrorDialog(String message, int title, int cancel, int settings);

      void setSwitchChecked(boolean checked);

      boolean isSwitchOn();

      void openSystemSettings();
   }
}
