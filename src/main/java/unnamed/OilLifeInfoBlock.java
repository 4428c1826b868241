/*
 * Info block view that shows oil life as a header, a labeled linear gauge and a schedule service
 * button, and serves as the view for OilLifePresenter. The constructor inflates the layout and
 * gives the gauge its own id. It adds one colored action button that asks the presenter's service
 * visit bridge for an appointment, then injects the presenter and assigns itself as its view.
 * Attaching starts the presenter, which shows or hides the whole block, and detaching stops it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.ui.view.LabeledLinearGauge;

public final class OilLifeInfoBlock extends InfoBlock implements OilLifePresenter.OilLifeView {
    public OilLifePresenter presenter;
    private InfoBlockTwoLineHeader header;
    private LabeledLinearGauge gauge;
    private InfoBlockButtons scheduleServiceButtons;

    public OilLifeInfoBlock(Context context) {
        super(context, null);
        setOrientation(1);
        setFocusable(true);
        LayoutInflater.from(context).inflate(R.layout.oil_life_infoblock, this);
        setId(R.id.oilLifeInfoBlockId);
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.oil_life_header);
        this.gauge = (LabeledLinearGauge) findViewById(R.id.linear_gauge);
        // The gauge found by the layout's linear_gauge id is given an id specific to this block.
        this.gauge.setId(R.id.oilLifeGuageId);
        this.scheduleServiceButtons = (InfoBlockButtons) findViewById(R.id.schedule_service);
        // One button labeled with the schedule service string; the listener ignores the index it
        // receives.
        this.scheduleServiceButtons.addColoredActionButtons(getResources().getColor(R.color.medium_blue), new InfoBlockButtonIndexListener() {
            @Override
            public final void infoBlockButtonClicked(int i) {
                // presenter is read at click time, so the injection later in this constructor is
                // already done before any click.
                OilLifeInfoBlock.this.presenter.serviceVisitBridge.requestAppointment();
            }
        }, new int[]{R.string.dealer_button_schedule_service});
        VehicleStatusInjector.get().inject(this);
        // The view is assigned without an update; the first update happens in start, once the
        // block is attached.
        this.presenter.view = this;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start hides the block and skips registering when the oil life condition is not met.
        this.presenter.start();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.stop();
    }

    @Override
    public final void setLinearGaugeLeftText(String str) {
        this.gauge.setLeftText(str);
    }

    @Override
    public final void setLinearGaugeFillPercent(float f) {
        this.gauge.setFillPercent(f, true);
    }

    @Override
    public final void setLinearGaugeRightText(String str) {
        this.gauge.setRightText(str);
    }

    @Override
    public final void setLinearGaugeColorRes(int i) {
        this.gauge.setLinearGaugeColorResource(i);
    }

    @Override
    public final void setLinearGaugeContentDescription(String str) {
        this.gauge.setContentDescription(str);
    }

    @Override
    public final void setDynamicText(String str) {
        this.header.setHeaderBottomText(str);
    }

    @Override
    public final void setIconBackgroundColorRes(int i) {
        this.header.setIconBackgroundColorRes(i);
    }

    @Override
    public final void setIconForegroundColorRes(int i) {
        this.header.setIconForegroundColorRes(i);
    }

    @Override
    public final void showBlock() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideBlock() {
        setVisibility(View.GONE);
    }

    @Override
    public final void showScheduleButton() {
        this.scheduleServiceButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideScheduleButton() {
        this.scheduleServiceButtons.setVisibility(View.GONE);
    }
}
