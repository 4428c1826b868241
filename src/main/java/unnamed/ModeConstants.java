/*
 * Defines two integer mode constants, 1 and 2, and a private array holding both.
 */
package unnamed;

public final class ModeConstants {
   public static final int MODE_FIRST = 1;
   public static final int MODE_SECOND = 2;
   private static final int[] MODES = new int[]{MODE_FIRST, MODE_SECOND};

   protected ModeConstants() {
   }
}
