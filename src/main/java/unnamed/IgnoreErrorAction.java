/*
 * Shared no-op Action1; save passes it as the error handler, so a failed latch wait is dropped
 * without dismissing the screen.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreErrorAction implements Action1 {
   static final Action1 INSTANCE = new IgnoreErrorAction();

   private IgnoreErrorAction() {
   }

   @Override
   public final void call(Object o) {
      DiagnosticNotificationsPresenter.noop();
   }
}
