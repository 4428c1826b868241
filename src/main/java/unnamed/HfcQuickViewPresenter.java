/*
 * Holds the formatter, the entitled condition and the display for the Hfc quick view. The display
 * accepts a drag flag and the vehicle phone number.
 */
package unnamed;

public final class HfcQuickViewPresenter {
    public final HfcDataFormatter formatter;
    public final HfcEntitledCondition infoProvider;
    public QuickViewDisplay view;

    public interface QuickViewDisplay {
        void setQuickViewDragEnabled(boolean z);

        void setVehiclePhoneNumber(String str);
    }

    public HfcQuickViewPresenter(HfcDataFormatter hfcDataFormatter,
                                 HfcEntitledCondition hfcEntitledCondition) {
        this.formatter = hfcDataFormatter;
        this.infoProvider = hfcEntitledCondition;
    }
}
