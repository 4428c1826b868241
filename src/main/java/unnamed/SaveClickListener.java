/*
 * Header save button listener: forwards the click to the push presenter's save, reading the
 * presenter from the fragment at click time.
 */
package unnamed;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
   private final IdeNotificationsFragment fragment;

   SaveClickListener(IdeNotificationsFragment idf) {
      this.fragment = idf;
   }

   @Override
   public final void onClick(View v) {
      IdeNotificationsFragment idf = this.fragment;
      IdePushPresenter presenter = idf.presenter;
      presenter.save();
   }
}
