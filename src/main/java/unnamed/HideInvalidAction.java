/*
 * Task that returns a numeric min/max edit text to its valid state: it clears the invalid flag,
 * restyles the field and hides the message view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiEditTextNumericMinMax;

public final class HideInvalidAction
  implements Task {
  @Override
  public final void execute() {
    this.view.setInvalid(false);
    // Restyles with the current value, where ShowInvalidAction passes the violated limit instead.
    this.view.updateAppearance(this.value, this.activity);
    // INVISIBLE keeps the message's space so the layout does not shift.
    this.view.messageView.setVisibility(View.INVISIBLE);
  }
  private final GeminiEditTextNumericMinMax view;
  private final int value;
  private final Activity activity;
  public HideInvalidAction(final GeminiEditTextNumericMinMax view, final int value, final Activity activity) {
    super();
    this.view = view;
    this.value = value;
    this.activity = activity;
  }
}
