/*
 * Callback asking its holder to scroll the given child into view.
 */
package unnamed;

import android.view.View;

public interface ScrollToViewListener {
  void scrollTo(View child);
}
