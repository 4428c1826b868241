/*
 * Scrolls a requested child into view inside the fragment's footer scroll view; the fragment gives
 * it to the buttons container.
 */
package unnamed;

import android.view.View;

final class ParkingScrollToListener implements ScrollToViewListener {
  private final ParkingFragment fragment;

  @Override
  public final void scrollTo(View view) {
    ScrollViews.scrollChildIntoView(fragment.scrollView, view);
  }

  ParkingScrollToListener(ParkingFragment fragment) {
    this.fragment = fragment;
  }
}
