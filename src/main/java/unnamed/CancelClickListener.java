/*
 * Click listener that asks the fragment's push presenter to cancel, reading the presenter from the
 * fragment at click time rather than at construction.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   private final IdeNotificationsFragment fragment;

   CancelClickListener(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void onClick(View v) {
      IdeNotificationsFragment idf = this.fragment;
      IdePushPresenter presenter = idf.presenter;
      presenter.cancel();
   }
}
