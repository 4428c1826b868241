/*
 * Base activity that runs checkRequestCode on the request code before starting an activity or an
 * intent sender for a result, then passes the call to the superclass unchanged.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public abstract class ResultTrackingActivity extends InflatingActivity {
   protected boolean resultStarted;

   protected ResultTrackingActivity() {
   }

   @Override
   public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
      // The check is skipped when resultStarted is set or the code is -1, the value Android uses
      // for a start that expects no result.
      if (!(resultStarted || requestCode == -1)) {
         checkRequestCode(requestCode);
      }
      super.startActivityForResult(intent, requestCode, options);
   }

   @Override
   public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
      // Here the check is skipped when skipRequestCodeCheck is set or the code is -1.
      if (!(skipRequestCodeCheck || requestCode == -1)) {
         checkRequestCode(requestCode);
      }
      super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
   }
}
