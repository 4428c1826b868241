/*
 * Emitter action that turns a SearchView's query text changes into emissions. The view keeps only
 * one query listener, so a later subscription replaces an earlier one's, and cancelling any
 * subscription clears it.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import rx.Emitter;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class SearchViewQueryOnSubscribe implements Action1 {
   private final SearchView searchView;

   public SearchViewQueryOnSubscribe(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final void call(Object val) {
      final Emitter emitter = (Emitter)val;
      this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public final boolean onQueryTextChange(String newText) {
            emitter.onNext(newText);
            // Returning true marks the change as handled by this listener.
            return true;
         }

         @Override
         public final boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView's default behavior; submits
            // are not emitted.
            return false;
         }
      });
      emitter.setCancellation(new Cancellable() {
         @Override
         public void cancel() throws Exception {
            searchView.setOnQueryTextListener(null);
         }
      });
   }
}
