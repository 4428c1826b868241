/*
 * Subscription action for an Emitter. It reads the selected position once, then adds a listener to
 * the shared multicaster that emits, on each selection, whether the new position differs from that
 * starting one. Cancelling the emission removes the listener again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.concurrent.Callable;
import rx.Emitter;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class ItemSelectedAction implements Action1 {
   final Callable callable;
   final RxViews.ItemSelectedMulticaster multicaster;

   public ItemSelectedAction(Callable callable, RxViews.ItemSelectedMulticaster multicaster) {
      this.callable = callable;
      this.multicaster = multicaster;
   }

   @Override
   public final void call(Object val) {
      final Emitter emitter = (Emitter)val;

      try {
         // Read once per subscription, so later selections are compared with this value and not
         // with the previous one. Example: start at 2, selecting 3 emits true, then selecting 2
         // emits false.
         final Integer currentlySelected = (Integer)callable.call();
         final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               emitter.onNext(Boolean.valueOf(currentlySelected.intValue() != position));
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
         };
         multicaster.listeners.add(listener);
         emitter.setCancellation(new Cancellable() {
            @Override
            public void cancel() throws Exception {
               multicaster.listeners.remove(listener);
            }
         });
      } catch (Exception e) {
         // If the callable throws, no listener is added and the error ends the stream.
         emitter.onError(e);
      }

   }
}
