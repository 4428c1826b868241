/*
 * Handles the voice preference's change emissions: on true it sends the voice switch state and
 * selected phone entry to the fragment's theft alert presenter as the Voice channel of Theft
 * Alert; false is ignored.
 */
package unnamed;

import rx.functions.Action1;

final class VoiceCommunicationChangeAction implements Action1 {
   private final TheftNotificationsFragment fragment;

   VoiceCommunicationChangeAction(TheftNotificationsFragment theftNotificationsFragment) {
      this.fragment = theftNotificationsFragment;
   }

   @Override
   public final void call(Object param) {
      TheftNotificationsFragment theftNotificationsFragment = this.fragment;
      boolean valid = (Boolean) param;
      if(valid) {
         // The presenter and view are read from the fragment when the emission arrives, not at
         // construction.
         TheftAlertPresenter presenter = theftNotificationsFragment.presenter;
         presenter.updatePhonePreference("Voice", "Theft Alert", theftNotificationsFragment.voicePreference.isSwitchChecked(), theftNotificationsFragment.voicePreference.getSelected());
      }
   }
}
