/*
 * Computes grid padding and cell size for the lights and indicators screen from display metrics
 * and pushes them to a view that the fragment assigns directly to the view field.
 */
package unnamed;

import com.gm.plugin.owner_manual.model.LightsAndIndicators;

public final class LightsIndicatorsPresenter {
   LightsIndicatorsView view;
   private final DisplayResourceUtil metrics;

   public LightsIndicatorsPresenter(DisplayResourceUtil metrics) {
      this.metrics = metrics;
   }

   final int computeItemSize(float percentage) {
      // Takes the width left after three item widths, scales it by percentage and truncates toward
      // zero: width 720 and item width 200 leave 120, so 0.05 gives 6. Items wider than a third of
      // the screen give a negative result.
      return (int)((metrics.getWidth() - metrics.getItemWidth() * 3.0f) * percentage);
   }

   public interface LightsIndicatorsView {
      void setPadding(int i);

      void showPages(LightsAndIndicators lightsAndIndicators, int i);
   }
}
