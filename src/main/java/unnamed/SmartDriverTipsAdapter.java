/*
 * Tracks each driving tip's view holder and toggles expansion by tip title. accept receives the
 * tapped tip, tells the listener, then recomputes every tip's expanded flag and refreshes its
 * holder; the listener must be set first.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public final class SmartDriverTipsAdapter implements ValueCallback
{
    public final AppSettings2 resourceProvider;

    public final StringResolver stringProvider;

    public final Map<DrivingTip, DrivingTipViewHolder> tipsMap = new HashMap<>();

    public TipsItemView listener;

    @Override
    public final void accept(Object selection)
    {
        DrivingTip selectedTip = (DrivingTip) selection;
        listener.onItemSelected(selectedTip);
        for (DrivingTip tip : tipsMap.keySet())
        {
            // Tapping a collapsed tip expands the tips with its title and collapses the rest,
            // while tapping an expanded tip sets every flag to false.
            boolean expanded = tip.titleRes == selectedTip.titleRes && !selectedTip.expanded;
            if (expanded)
            {
                // The analytics event fires only on expansion, never on collapse.
                MessengerAnalytics.trackEvent(tip.analyticsActionRes);
            }
            tip.expanded = expanded;
            tipsMap.get(tip).updateExpandState();
        }
    }

    public SmartDriverTipsAdapter(final AppSettings2 resourceProvider, final StringResolver stringProvider)
    {
        this.resourceProvider = resourceProvider;
        this.stringProvider = stringProvider;
    }

    public interface TipsItemView extends ItemSelectionListener<DrivingTip>
    {
        View createView(LinearLayout container);
    }
}
