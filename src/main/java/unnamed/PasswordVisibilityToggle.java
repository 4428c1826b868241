/*
 * Holds the password visibility flag for a view and starts it hidden, with the icon tinted by the
 * brand accent attribute.
 */
package unnamed;

public final class PasswordVisibilityToggle {
  final PasswordVisibilityView view;
  boolean visible;

  public PasswordVisibilityToggle(PasswordVisibilityView view) {
    super();
    this.view = view;
    this.visible = false;
    view.hide();
    view.setPasswordVisibilityIconColorAttr(R.attr.brandAccent);
  }

  public static interface PasswordVisibilityView {
    void show();

    void hide();

    void setPasswordVisibilityIconColorAttr(int p0);

    void setPasswordVisibilityIconColorRes(int p0);
  }
}
