/*
 * Wraps the ServiceVisitBridge that CardClickListener3 calls when the dashboard card is tapped.
 */
package unnamed;

public final class CardHolder {
  final ServiceVisitBridge presenter;

  public CardHolder(ServiceVisitBridge presenter) {
    this.presenter = presenter;
  }
}
