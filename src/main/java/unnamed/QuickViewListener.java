/*
 * Callback told when a quick view attaches to a container and when it opens.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;

public interface QuickViewListener {
   void onAttach(QuickViewContainerLayout container);

   void onOpen();
}
