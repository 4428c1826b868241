/*
 * Success handler of the save wait: ignores the emitted value and lets the presenter hide its
 * dialog and go back.
 */
package unnamed;

import rx.functions.Action1;

final class LoadCompleteAction implements Action1 {
   private final DiagnosticNotificationsPresenter presenter;

   LoadCompleteAction(DiagnosticNotificationsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void call(Object o) {
      this.presenter.dismiss();
   }
}
