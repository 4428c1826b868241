/*
 * Vertical info block view that shows the fuel level as a header and a labeled linear gauge, and
 * serves as the view for FuelLevelPresenter. The constructor injects the presenter, inflates the
 * layout, appends a gauge created in code and then calls presenter.setView, which also runs a
 * first update. Attaching to the window registers the presenter for events and detaching
 * unregisters it. Each setter forwards to the header or the gauge.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.ui.view.LabeledLinearGauge;

public final class FuelLevelInfoBlock extends InfoBlock implements FuelLevelPresenter.FuelLevelView {
    public FuelLevelPresenter presenter;
    private InfoBlockTwoLineHeader header;
    private LabeledLinearGauge gauge;

    public FuelLevelInfoBlock(Context context) {
        super(context, null);
        // Injection runs first because presenter is read at the end of this constructor.
        VehicleStatusInjector.get().inject(this);
        setOrientation(1);
        setFocusable(true);
        int dimension = (int) getResources().getDimension(R.dimen.info_block_padding);
        setPadding(dimension, dimension, dimension, dimension);
        LayoutInflater.from(context).inflate(R.layout.fuel_level_infoblock, this);
        setId(R.id.fuelLevelInfoBlockId);
        this.header = (InfoBlockTwoLineHeader) findViewById(R.id.fuel_level_header);
        // The gauge is built in code and added after the inflated layout, so in this vertical
        // block it appears below the header.
        this.gauge = new LabeledLinearGauge(getContext());
        this.gauge.setId(R.id.fuelLevelGuageId);
        addView(this.gauge);
        // setView runs update, which may call onFuelStateChanged and hide this block before it is
        // ever attached.
        this.presenter.setView(this);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenter.register();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.presenter.unregister();
    }

    public final CriticalDiagnostic.DiagnosticType getCriticalDiagnosticType() {
        return CriticalDiagnostic.DiagnosticType.FUEL;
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
    public final void setLinearGaugeContentDescription(String str) {
        this.gauge.setContentDescription(str);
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
    public final void setSectionLabel(int i) {
        this.header.setHeaderTopTextRes(i);
    }

    @Override
    public final void setIcon(int i) {
        this.header.setIcon(i);
    }

    @Override
    public final void onFuelStateChanged() {
        // The presenter calls this when fuel tank info is not supported, removing the block from
        // layout; nothing in this class makes it visible again.
        setVisibility(View.GONE);
    }
}
