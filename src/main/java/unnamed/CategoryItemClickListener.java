/*
 * Handles a tap on the category list by taking the category at the tapped position and passing it,
 * with the lights and indicators data, to the owner fragment's presenter. The list must be the
 * same object the adapter shows, as OwnerManualFragment.showCategories passes it, so a position
 * always names the category in the tapped row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gm.plugin.owner_manual.model.LightsAndIndicators;
import com.gm.plugin.owner_manual.model.OwnerManualCategory;

import java.util.List;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
   private final OwnerManualFragment owner;
   private final List categoryList;
   private final LightsAndIndicators indicators;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      OwnerManualFragment owner = this.owner;
      List categoryList = this.categoryList;
      LightsAndIndicators indicators = this.indicators;
      OwnerManualCategory category = (OwnerManualCategory)categoryList.get(position);
      owner.presenter.openCategory(category, indicators);
   }

   CategoryItemClickListener(OwnerManualFragment ownerManualFragment, List<OwnerManualCategory> list, LightsAndIndicators lightsAndIndicators) {
      this.owner = ownerManualFragment;
      this.categoryList = list;
      this.indicators = lightsAndIndicators;
   }
}
