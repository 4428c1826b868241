/*
 * Subscriber for push switch states: each emitted Boolean is wrapped in a SwitchState and sent to
 * the presenter as an update of the Mobile Push preference for UBI.
 */
package unnamed;

import rx.functions.Action1;

final class PushSwitchStateAction implements Action1 {
   private final IdeNotificationsFragment fragment;

   PushSwitchStateAction(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void call(Object o) {
      IdeNotificationsFragment idf = this.fragment;
      Boolean state = (Boolean)o;
      IdePushPresenter presenter = idf.presenter;
      String optInRequired = "Mobile Push";
      String modelType = "UBI";
      SwitchState option = new SwitchState(state.booleanValue());
      presenter.updatePreference(optInRequired, modelType, option);
   }
}
