/*
 * Shows POI details with a distance text and handles the send-navigation buttons. Both navigation
 * buttons report to the listener by calling onNavigate and then onClose. setListener must receive
 * a PoiNavigatorListener before any click, otherwise finishNavigation dereferences null.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.onstar.telenav.pojo.POI;

public final class PoiNavigator extends PoiDetailsPresenter implements SendNavButtons.Listener
{

    private PoiNavigatorListener listener;

    public PoiNavigator(ViewFactory factory, PhoneNumberFormatter formatter, IntentHelper phoneCaller,
            LocaleResolver3 sessionIdProvider, AccessibilityAnnouncer settings)
    {
        super(factory, formatter, phoneCaller, sessionIdProvider, settings);
    }

    public final void showPoi(POI poi)
    {
        bindPoi(poi);
        String distance = getDistanceText(poi);
        // Passes this as the button listener, so clicks on the details come back to the methods
        // below.
        view.showDetails(poi, distance, this);
    }

    @Override
    public final void setListener(Listener listener)
    {
        super.setListener(listener);
        // Throws ClassCastException for a listener that is not a PoiNavigatorListener.
        this.listener = (PoiNavigatorListener) listener;
    }

    @Override
    public final void onCancelClick()
    {
    }

    @Override
    public final void onTurnByTurnButtonClick()
    {
        finishNavigation();
    }

    @Override
    public final void onInDashNavButtonClick()
    {
        finishNavigation();
    }

    private void finishNavigation()
    {
        // The order matters: the listener is told to navigate before it is told to close.
        listener.onNavigate();
        listener.onClose();
    }

    public interface PoiNavigatorListener extends Listener
    {
        void onNavigate();
        void onClose();
    }
}
