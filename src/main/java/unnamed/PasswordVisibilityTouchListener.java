/*
 * Touch listener for a password edit text that flips the shared visibility flag of its
 * PasswordVisibilityToggle when a touch is released over the icon. It then switches the view
 * between its shown state with a pressed tint and its hidden state with the accent tint.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.gm.gemini.plugin_common_resources.ui.view.GeminiPasswordEditText;

public final class PasswordVisibilityTouchListener
  implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    PasswordVisibilityToggle passwordVisibilityToggle = this.editText.visibilityToggle;
    GeminiPasswordEditText geminiPasswordEditText = this.editText;
    Drawable visibilityBtnDrawable = geminiPasswordEditText.getPasswordVisibilityDrawable();
    // The hit zone is twice the icon's width, measured from the right edge. For example, with a
    // view 300 wide and an icon 24 wide, a release at x >= 252 toggles.
    int boundsx = visibilityBtnDrawable.getBounds().width();
    int editTextRight = editText.getWidth();
    // A release near the right edge, where the visibility icon sits, toggles the password visibility
    boolean drawableClick = (event.getAction() == 1) && ((int) event.getX() >= editTextRight - 2*boundsx);
    if (drawableClick) {
      // XOR with true flips the flag.
      passwordVisibilityToggle.visible ^= true;
      if (passwordVisibilityToggle.visible) {
        passwordVisibilityToggle.view.show();
        passwordVisibilityToggle.view.setPasswordVisibilityIconColorRes(R.color.pressed_button_background);
      } else {
        passwordToggleOn(passwordVisibilityToggle);
      }
    }
    // Returning false leaves the event unconsumed, so the edit text still handles the touch
    // itself.
    return false;
  }
  /**
   * Restores the hidden state and the accent tint that the toggle's constructor sets.
   */
  private static void passwordToggleOn(PasswordVisibilityToggle passwordVisibilityToggle) {
    passwordVisibilityToggle.view.hide();
    passwordVisibilityToggle.view.setPasswordVisibilityIconColorAttr(R.attr.brandAccent);
  }

  private final GeminiPasswordEditText editText;
  public PasswordVisibilityTouchListener(GeminiPasswordEditText editText) {
    super();
    this.editText = editText;
  }
}
