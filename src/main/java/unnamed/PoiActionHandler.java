/*
 * Holds the account data source and routing condition passed at construction, plus a settable
 * Listener for cancel, dismiss and POI-selection events. The class itself calls none of the
 * listener methods.
 */
package unnamed;

import com.gm.onstar.telenav.pojo.POI;

public final class PoiActionHandler {
  public final AccountManager dataSource;
  public Listener listener;
  public final NonBevRoutingCondition mapModel;

  public PoiActionHandler(AccountManager dataSource, NonBevRoutingCondition mapModel) {
    this.dataSource = dataSource;
    this.mapModel = mapModel;
  }

  public interface Listener {
    void onCancel();
    void onDismiss();
    void onPoiSelected(POI poi);
  }
}
