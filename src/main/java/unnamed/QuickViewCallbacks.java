/*
 * Contract for a quick view that attaches to, detaches from and resets against a container, opens
 * and closes, reports touches inside it and notifies a listener.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;

public interface QuickViewCallbacks {
   void setListener(QuickViewListener listener);

   void attach(QuickViewContainerLayout container);

   boolean isTouchInside(View view);

   void open();

   void detach(QuickViewContainerLayout container);

   void close();

   void reset(QuickViewContainerLayout container);
}
