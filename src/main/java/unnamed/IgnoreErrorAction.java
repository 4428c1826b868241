package unnamed;

/**
 * Error consumer for the save chain. It does nothing, so errors are dropped.
 */
final class IgnoreErrorAction implements gsx {
   static final gsx INSTANCE = new IgnoreErrorAction();

   private IgnoreErrorAction() {
   }

   @Override
   public final void call(Object o) {
      DiagnosticNotificationsPresenter.noop();
   }
}
