/*
 * Task that marks a numeric min/max edit text invalid and restyles it for the violated limit. It
 * then fills its message view from a template using the offending value and makes that view
 * visible.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiEditTextNumericMinMax;

public final class ShowInvalidAction
  implements Task {
  @Override
  public final void execute() {
    this.view.setInvalid(true);
    // Styling uses the limit, while the message below shows the entered value.
    this.view.updateAppearance(this.limit, this.activity);
    this.view.messageView.setValue((float) this.value).setTextUsingTemplate(this.template);
    // VISIBLE reverses the INVISIBLE set by HideInvalidAction.
    this.view.messageView.setVisibility(View.VISIBLE);
  }
  private final GeminiEditTextNumericMinMax view;
  private final int value;
  private final String template;
  private final int limit;
  private final Activity activity;
  public ShowInvalidAction(final GeminiEditTextNumericMinMax view, final int value, final String template, final int limit, final Activity activity) {
    super();
    this.view = view;
    this.value = value;
    this.template = template;
    this.limit = limit;
    this.activity = activity;
  }
}
