/*
 * An rx Func3 that merges three Boolean inputs into one result, reading the info block's header
 * switch afresh on every call.
 */
package unnamed;

import com.gm.gemini.core_plugins.appinfo.communication_preferences.advanced_diagnostics.ProactiveAlertsInfoBlock;
import rx.functions.Func3;

public final class AnyCheckedFunc implements Func3 {
   private final ProactiveAlertsInfoBlock block;

   @Override
   public final Object call(Object emailState, Object voiceState, Object smsState) {
      ProactiveAlertsInfoBlock proactiveAlertsInfoBlock = this.block;
      Boolean email = (Boolean)emailState;
      Boolean voice = (Boolean)voiceState;
      Boolean sms = (Boolean)smsState;
      // With the header switch on, the result is true if any input is true (false, true, false
      // gives true); with it off, the first input passes through unchanged and the other two are
      // ignored.
      return (Boolean) (proactiveAlertsInfoBlock.infoBlockHeader.headerSwitch.isChecked()?email || voice || sms:emailState);
   }
   public AnyCheckedFunc(ProactiveAlertsInfoBlock proactiveAlertsInfoBlock) {
      this.block = proactiveAlertsInfoBlock;
   }
}
