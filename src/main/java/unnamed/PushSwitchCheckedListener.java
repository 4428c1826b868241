/*
 * The push switch's only checked-change listener: it relays each change to the multicaster first,
 * then lets the presenter decide from the button's pressed state whether to warn about blocked
 * system notifications.
 */
package unnamed;

import android.widget.CompoundButton;

final class PushSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
   private final IdeNotificationsFragment fragment;

   PushSwitchCheckedListener(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      IdeNotificationsFragment idf = this.fragment;
      idf.switchChangeListener.onCheckedChanged(buttonView, isChecked);
      IdePushPresenter presenter = idf.presenter;
      presenter.showPushErrorIfNeeded(buttonView.isPressed(), isChecked);
   }
}
