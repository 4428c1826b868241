/*
 * Shared no-op Action1, used as the error handler of the voice preference subscription so that
 * errors are dropped.
 */
package unnamed;

import rx.functions.Action1;

final class IgnoreAction implements Action1 {
   static final Action1 INSTANCE = new IgnoreAction();

   private IgnoreAction() {
   }

   @Override
   public final void call(Object o) {
      TheftNotificationsFragment.noop();
   }
}
