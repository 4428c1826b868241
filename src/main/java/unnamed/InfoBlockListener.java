/*
 * Declares callbacks for an info block being hidden, shown or given a text label.
 */
package unnamed;

public interface InfoBlockListener {
  void onHide();

  void onShow();

  void onText(String label);
}
