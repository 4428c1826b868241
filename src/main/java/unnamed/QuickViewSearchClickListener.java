/*
 * Opens the owner manual from its quick-view card in search mode. The tap is logged, then the
 * navigator taken from the card's context opens the manual route with a quickview flag.
 * OwnerManualFragment.showCategories reads that flag to focus the search field and show the
 * keyboard.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.gm.plugin.owner_manual.ui.card.OwnerManualQuickView;

public final class QuickViewSearchClickListener implements View.OnClickListener {
   private final OwnerManualQuickView quickView;

   public QuickViewSearchClickListener(OwnerManualQuickView quickView) {
      this.quickView = quickView;
   }

   @Override
   public final void onClick(View view) {
      final OwnerManualQuickView quickView = this.quickView;
      MessengerAnalytics.trackEvent(R.string.analytics_manual_qv_search);
      // The card's context must be a MainActivityHost, or this cast throws.
      Navigator navigator = ((MainActivityHost)quickView.getContext()).getNavigator();
      Bundle extras = new Bundle();
      extras.putBoolean("quickview", true);
      NavigationRequest.Builder build = new NavigationRequest.Builder().setRoute("ownermanual/show");
      build.extras = extras;
      navigator.navigate(build.build());
   }
}
