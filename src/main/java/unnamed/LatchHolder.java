/*
 * Holds the latch for a pending save; release counts it down and does nothing before a latch
 * exists.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchHolder {
   CountDownLatch latch;

   final void release() {
      if (this.latch != null) {
         this.latch.countDown();
      }

   }
}
