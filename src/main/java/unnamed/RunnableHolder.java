/*
 * Holds a replaceable Runnable that starts as a shared no-op, so action can be run without a null
 * check.
 */
package unnamed;

public final class RunnableHolder {
   private static final Runnable NO_OP;
   public Runnable action;

   static {
      NO_OP = new Runnable() {
         @Override
         public final void run() {
         }
      };
   }

   public RunnableHolder() {
      this.action = NO_OP;
   }
}
