/*
 * Turns view callbacks and conditions into Rx streams. observeBoolean wraps a Condition check in a
 * Single. checkedState builds an Observable that, for each subscription, registers a listener on a
 * CheckedChangeMulticaster, which passes one button's check changes on to every registered
 * listener. ItemSelectedMulticaster does the same for AdapterView selections and is the one
 * ItemSelectedAction uses.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import rx.Emitter;
import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class RxViews {
   /**
    * Calls condition.isMet() on each subscription, not when the Single is built, and passes the
    * Single through the transformer from RxUtils.ioToMainSingle.
    */
   public static Single<Boolean> observeBoolean(final Condition condition) {
      return (Single)RxUtils.ioToMainSingle().call(Single.fromCallable(new Callable() {
         @Override
         public final Object call() throws Exception {
            return Boolean.valueOf(condition.isMet());
         }
      }));
   }

   /**
    * Emits false first. After that, each check change emits whether the new state differs from the
    * state read at subscription. Each subscription adds one listener to the multicaster, and
    * unsubscribing removes it.
    */
   public static Observable<Boolean> checkedState(final Callable<Boolean> callable, final RxViews.CheckedChangeMulticaster multicaster) {
      Action1 task = new Action1() {
         @Override
         public final void call(Object val) {
            final Emitter emitter = (Emitter)val;

            try {
               // If reading the state throws, no listener is added and the error ends the stream
               // after the initial false.
               final Boolean currentState = (Boolean)callable.call();
               final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                  @Override
                  public final void onCheckedChanged(CompoundButton buttonView, boolean newState) {
                     // emits whether the state differs from the one read at subscription
                     emitter.onNext(Boolean.valueOf(currentState.booleanValue() != newState));
                  }
               };
               multicaster.addListener(listener);
               emitter.setCancellation(new Cancellable() {
                  @Override
                  public final void cancel() throws Exception {
                     multicaster.listeners.remove(listener);
                  }
               });
            } catch (Exception e) {
               emitter.onError(e);
            }

         }
      };
      // LATEST keeps only the newest change when the subscriber lags and drops the older ones.
      Emitter.BackpressureMode mode = Emitter.BackpressureMode.LATEST;
      Observable observable = Observable.create(task, mode);
      // The starting false goes out before the callable runs, because startWith emits before it
      // subscribes to the source.
      return observable.startWith(Boolean.valueOf(false));
   }

   /**
    * Passes each selection to all listeners in list order; onNothingSelected is not passed on. It
    * only fires once it is set as an AdapterView's listener.
    */
   public static final class ItemSelectedMulticaster implements AdapterView.OnItemSelectedListener {
      List<AdapterView.OnItemSelectedListener> listeners = new ArrayList();

      @Override
      public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            AdapterView.OnItemSelectedListener listener = (AdapterView.OnItemSelectedListener)iterator.next();
            listener.onItemSelected(parent, view, position, id);
         }

      }

      @Override
      public final void onNothingSelected(AdapterView<?> adapterView) {
      }
   }

   /**
    * Check-change counterpart of ItemSelectedMulticaster; the one-argument constructor starts it
    * with a single listener.
    */
   public static final class CheckedChangeMulticaster implements CompoundButton.OnCheckedChangeListener {
      List<CompoundButton.OnCheckedChangeListener> listeners;

      public CheckedChangeMulticaster() {
         this.listeners = new ArrayList();
      }

      public CheckedChangeMulticaster(CompoundButton.OnCheckedChangeListener listener) {
         this.listeners = new ArrayList();
         this.addListener(listener);
      }

      @Override
      public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         // Iterates over a snapshot, so listeners added or removed from inside a callback take
         // effect on the next change.
         Iterator iterator = new ArrayList(this.listeners).iterator();

         while(iterator.hasNext()) {
            CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener)iterator.next();
            listener.onCheckedChanged(buttonView, isChecked);
         }

      }

      /**
       * Adds without checking for duplicates, so a listener added twice is called twice on each
       * change.
       */
      public final void addListener(CompoundButton.OnCheckedChangeListener listener) {
         this.listeners.add(listener);
      }
   }
}
