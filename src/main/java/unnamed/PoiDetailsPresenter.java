package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.onstar.telenav.pojo.POI;

/**
 * Base of the presenters that show the details of a point of interest and offer to send it to
 * the vehicle.
 */
public abstract class PoiDetailsPresenter {

    /**
     * Hears what the user does with the shown point of interest.
     */
    public interface Listener {
    }

    /**
     * Shows a point of interest with its distance and the buttons that send it to the vehicle.
     */
    public interface PoiDetailsView {
        void showDetails(POI poi, String distance, SendNavButtons.Listener navButtonsListener);
    }

    protected final ViewFactory factory;
    protected final PhoneNumberFormatter formatter;
    protected final IntentHelper phoneCaller;
    protected final LocaleResolver3 localeProvider;
    protected final AccessibilityAnnouncer announcer;
    protected PoiDetailsView view;
    protected POI poi;
    private Listener listener;

    public PoiDetailsPresenter(ViewFactory factory, PhoneNumberFormatter formatter, IntentHelper phoneCaller,
            LocaleResolver3 localeProvider, AccessibilityAnnouncer announcer) {
        this.factory = factory;
        this.formatter = formatter;
        this.phoneCaller = phoneCaller;
        this.localeProvider = localeProvider;
        this.announcer = announcer;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Makes the point of interest the one shown.
     */
    protected final void bindPoi(POI poi) {
        this.poi = poi;
    }

    /**
     * The point of interest carries no distance from the user, so the text is empty.
     */
    protected final String getDistanceText(POI poi) {
        return "";
    }
}
