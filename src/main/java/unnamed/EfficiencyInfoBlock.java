/*
 * Android view block that inflates the efficiency layout, binds its header, tabs, circle graph and
 * two distance texts, and then hands itself to an injected EfficiencyPresenter. The presenter
 * pushes distances, a graph percentage and accessibility descriptions through the setters here.
 * The base TabbedInfoBlock routes tab taps and window attach/detach back to that presenter.
 * Registration must fill the presenter field before attach is called, and the constructor keeps
 * that order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.gm.gemini.plugin_common_resources.InfoBlockTabs;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;
import com.gm.plugin.vehicle_status.ui.view.CircleGraphView;

public final class EfficiencyInfoBlock extends TabbedInfoBlock
        implements EfficiencyPresenter.EfficiencyView {
    public EfficiencyPresenter presenter;
    private InfoBlockTwoLineHeader header;
    private InfoBlockTabs tabs;
    private CircleGraphView circleGraph;
    private FontTextView evDistanceText;
    private FontTextView totalDistanceText;

    public EfficiencyInfoBlock(Context context) {
        this(context, (byte) 0);
    }

    private EfficiencyInfoBlock(Context context, byte b) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.battery_and_fuel_efficiency_infoblock, this);
        header = (InfoBlockTwoLineHeader) findViewById(R.id.efficiency_header);
        tabs = (InfoBlockTabs) findViewById(R.id.efficiency_tabs);
        circleGraph = (CircleGraphView) findViewById(R.id.circle_graph);
        evDistanceText = (FontTextView) findViewById(R.id.electric_distance_textview);
        totalDistanceText = (FontTextView) findViewById(R.id.total_distance_textview);
        // injects presenter
        ControllerRegistry.getInstance().register(this);
        // Must follow register(this) and every findViewById above. attach runs updateView at once,
        // which can call back into the setters here through setDetailsEnabled and tab reselection.
        presenter.attach(this);
    }

    @Override
    protected final com.gm.gemini.plugin_common_resources.InfoBlockTabs getTabs() {
        return tabs;
    }

    @Override
    protected final com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader getHeader() {
        return header;
    }

    @Override
    protected final EfficiencyInfoBlockPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void setEvDistance(String s) {
        evDistanceText.setText(s);
    }

    @Override
    public final void setTotalDistance(String s) {
        totalDistanceText.setText(s);
    }

    @Override
    public final void setEvPercentage(double d) {
        // Turns a ratio into a percentage: 0.25 becomes 25. computeRatio returns 1.0 when the
        // total distance is zero or less, which gives 100.
        circleGraph.setProgress((float) d * 100F);
    }

    @Override
    public final void setElectricDistanceContentDescription(String s) {
        evDistanceText.setContentDescription(s);
    }

    @Override
    public final void setTotalDistanceContentDescription(String s) {
        totalDistanceText.setContentDescription(s);
    }

    @Override
    public final void setDetailsEnabled(boolean flag) {
        super.setDetailsEnabled(flag);
        if (!flag) {
            // super.setDetailsEnabled reselects the stored tab, which writes a ratio to the graph.
            // Setting -1 after that call makes it the final value when details are off.
            circleGraph.setProgress(-1F);
        }
    }

    @Override
    public final void setEnabled(boolean flag) {
        super.setEnabled(flag);
        // Keeps the graph's enabled state matching the block's.
        circleGraph.setEnabled(flag);
    }
}
