/*
 * Keeps the ManualsUtil passed to its constructor in a private field with no accessor.
 */
package unnamed;

public final class ManualHolder {
   private final ManualsUtil repository;

   public ManualHolder(ManualsUtil repository) {
      this.repository = repository;
   }
}
