/*
 * Shows a data plan block whose contents the injected DataUsagePresenter3 sets piece by piece
 * through the view methods here: header text, gauge fill and labels, the out-of-data description,
 * the unlimited plan expiry and the action buttons. The constructor injects first and builds every
 * child; only then does it make itself the presenter's view, so no presenter call finds a child
 * unset. While the block is attached, the presenter is registered with its host and refreshed;
 * detaching unregisters it.
 */
package com.gm.plugin.wifi.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.ui.view.LabeledLinearGauge;

import unnamed.DataUsageBlockListener;
import unnamed.DataUsagePresenter3;
import unnamed.InfoBlockButtons;
import unnamed.R;
import unnamed.WifiDashboardPlugin;

/**
 * Shows the Wi-Fi data plan: its name, a gauge of the data remaining or, for unlimited plans, the
 * date the plan runs to, and the actions for buying more data. DataUsagePresenter3 drives it.
 */
public class DataUsageInfoBlock extends InfoBlock implements DataUsagePresenter3.DataUsageView {
    public DataUsagePresenter3 presenter;
    private final InfoBlockTwoLineHeader header;
    private final LabeledLinearGauge gauge;
    private final TextView hotspotDescription;
    private final InfoBlockTwoLineHeader unlimitedView;
    private final InfoBlockButtons buttons;

    public DataUsageInfoBlock(Context context) {
        this(context, null);
    }

    public DataUsageInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        WifiDashboardPlugin.getComponent().inject(this);

        this.header = new InfoBlockTwoLineHeader(context, null);
        this.gauge = new LabeledLinearGauge(context);
        this.hotspotDescription = new TextView(context);
        this.hotspotDescription.setText(R.string.wifi_label_out_of_data_description);
        // The description and the unlimited view start hidden; the presenter shows them through
        // their visibility setters.
        this.hotspotDescription.setVisibility(View.GONE);
        this.unlimitedView = new InfoBlockTwoLineHeader(context, null);
        this.unlimitedView.setVisibility(View.GONE);
        this.buttons = new InfoBlockButtons(context, null);

        addView(this.header);
        addView(this.gauge);
        addView(this.hotspotDescription);
        addView(this.unlimitedView);
        addView(this.buttons);

        // Kept as the last step of the constructor, after every child is built.
        this.presenter.view = this;
    }

    /**
     * Each attach redraws with the current plan and listens for data usage updates until detached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking first keeps a presenter that is already registered from being registered twice
        // when the block attaches.
        if (!this.presenter.host.isRegistered(this.presenter)) {
            this.presenter.host.register(this.presenter);
        }
        // Refreshes on every attach, registered before or not, so the block shows current data
        // each time it comes on screen.
        this.presenter.refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only unregisters what is registered, so a detach without a registration leaves the host
        // untouched.
        if (this.presenter.host.isRegistered(this.presenter)) {
            this.presenter.host.unregister(this.presenter);
        }
    }

    @Override
    public void setActionButtons(int[] actionTitles) {
        // Clearing first means the new titles replace the old buttons instead of adding to them.
        this.buttons.clearButtons();
        this.buttons.addActionButtons(new DataUsageBlockListener(this), actionTitles);
        // An empty title array hides the whole button row rather than leaving an empty one on
        // screen.
        this.buttons.setVisibility(actionTitles.length == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setGaugeVisibility(int visibility) {
        this.gauge.setVisibility(visibility);
    }

    @Override
    public void setHeaderName(String name) {
        this.header.setHeaderBottomText(name);
    }

    @Override
    public void setHotSpotDescriptionVisibility(int visibility) {
        this.hotspotDescription.setVisibility(visibility);
    }

    @Override
    public void setInfoBlockTitle(int titleRes) {
        this.header.setHeaderTopTextRes(titleRes);
    }

    @Override
    public void setLinearGaugeFillPercent(float percent) {
        this.gauge.setFillPercent(percent, true);
    }

    @Override
    public void setLinearGaugeLeftText(String text) {
        this.gauge.setLeftText(text);
    }

    @Override
    public void setLinearGaugeRightText(String text) {
        this.gauge.setRightText(text);
    }

    @Override
    public void setUnlimitedPlanExpirationHeaderTopText(int textRes) {
        this.unlimitedView.setHeaderTopTextRes(textRes);
    }

    @Override
    public void setUnlimitedPlanExpirationText(String text) {
        this.unlimitedView.setHeaderBottomText(text);
    }

    @Override
    public void setUnlimitedViewVisibility(int visibility) {
        this.unlimitedView.setVisibility(visibility);
    }

    /**
     * Without a data plan to show, only the header remains, with dashes for the plan name.
     */
    @Override
    public void showEmptyState() {
        this.header.setHeaderBottomTextRes(R.string.global_dynamic_dashes);
        // Hides every child but the header, whatever the presenter showed before, and clears the
        // buttons so no old actions remain.
        this.gauge.setVisibility(View.GONE);
        this.hotspotDescription.setVisibility(View.GONE);
        this.unlimitedView.setVisibility(View.GONE);
        this.buttons.clearButtons();
        this.buttons.setVisibility(View.GONE);
    }
}
