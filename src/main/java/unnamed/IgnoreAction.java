package unnamed;

/**
 * Error consumer for the voice observable. It does nothing.
 */
final class IgnoreAction implements gsx {
   static final gsx INSTANCE = new IgnoreAction();

   private IgnoreAction() {
   }

   @Override
   public final void call(Object o) {
      TheftNotificationsFragment.noop();
   }
}
