/*
 * Reads the push switch's current checked state on each call, boxed as a Boolean, and serves as
 * the value source passed to SwitchObservables.checkedChanges.
 */
package unnamed;

import android.support.v7.widget.SwitchCompat;

import java.util.concurrent.Callable;

final class SwitchCheckedCallable implements Callable {
   private final IdeNotificationsFragment fragment;

   SwitchCheckedCallable(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final Object call() {
      SwitchCompat switchCompat = this.fragment.notificationSwitch;
      return (Boolean)switchCompat.isChecked();
   }
}
