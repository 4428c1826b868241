package unnamed;

/**
 * Blocks the calling thread until the save latch reaches zero. A null latch emits immediately, and
 * interruption is reported as an error instead of a result.
 */
final class AwaitLatchAction implements gsx {
   private final DiagnosticNotificationsPresenter presenter;

   AwaitLatchAction(DiagnosticNotificationsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void call(Object o) {
      DiagnosticNotificationsPresenter presenter = this.presenter;
      gsa subscriber = (gsa)o;

      try {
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
