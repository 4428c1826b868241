/*
 * Callback for a chosen manual page and its title; OwnerManualFragment implements it by opening
 * the page's HTML in the content route.
 */
package unnamed;

import com.gm.plugin.owner_manual.model.ManualPage;

public interface ManualPageListener {
   void onManualPageSelected(String title, ManualPage page);
}
