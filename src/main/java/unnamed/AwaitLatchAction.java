/*
 * The body of an Observable.create call: it blocks until the presenter's shared countdown latch
 * reaches zero, then emits true and completes, or emits an error if the wait is interrupted.
 */
package unnamed;

import rx.Emitter;
import rx.functions.Action1;

final class AwaitLatchAction implements Action1 {
   private final DiagnosticNotificationsPresenter presenter;

   AwaitLatchAction(DiagnosticNotificationsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void call(Object o) {
      DiagnosticNotificationsPresenter presenter = this.presenter;
      Emitter subscriber = (Emitter)o;

      try {
         // With no latch installed there is nothing to wait for, so true is emitted at once.
         if (presenter.latch.latch != null) {
            presenter.latch.latch.await();
         }

         subscriber.onNext(true);
         subscriber.onCompleted();
      } catch (InterruptedException e) {
         subscriber.onError(e);
      }

   }
}
