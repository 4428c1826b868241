package unnamed;

/**
 * Closes the loading dialog and leaves the screen once the save latch has released.
 */
final class LoadCompleteAction implements gsx {
   private final DiagnosticNotificationsPresenter presenter;

   LoadCompleteAction(DiagnosticNotificationsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void call(Object o) {
      this.presenter.dismiss();
   }
}
