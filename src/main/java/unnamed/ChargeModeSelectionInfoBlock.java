/*
 * Builds a two-line header over a column of buttons, injects its presenter and makes itself both
 * the presenter's view and its bus's header view. The presenter is registered on its second bus
 * only while the block is attached to a window, so updates reach the block only while it is shown.
 * A button tap is routed by its title resource to an analytics navigation. The presenter then sets
 * the header text, the icon colours and the button states through the view methods.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

/**
 * Charge mode block of the charge settings screen: the vehicle's charge mode, with buttons that
 * open the charge mode and the departure times screens.
 */
public final class ChargeModeSelectionInfoBlock extends InfoBlock implements ChargeModeSelectionPresenter.ChargeModeSelectionView {

    public ChargeModeSelectionPresenter presenter;
    private final InfoBlockTwoLineHeader header;
    private final VerticalInfoBlockButtons buttons;

    public ChargeModeSelectionInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new InfoBlockTwoLineHeader(context, null);
        header.setHeaderTopTextRes(R.string.vehicle_status_label_charge_mode);
        buttons = new VerticalInfoBlockButtons(context, null);
        addView(header);
        addView(buttons);
        // Injection must come first: presenter is null until now, so the two assignments below
        // would throw without it.
        VehicleStatusInjector.get().inject(this);
        presenter.view = this;
        presenter.bus.headerView = this;
        // Both titles are given as string resources, and the tap listener compares against these
        // same ids.
        setButtons(ChargeModeSelectionPresenter.titleChargeMode, ChargeModeSelectionPresenter.titleDepartureTimes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // addIfAbsent keeps a repeated attach from registering the presenter twice, and updateView
        // right after registering shows the current state at once.
        presenter.bus2.addIfAbsent(presenter);
        presenter.updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once the block is detached, the presenter hears no more bus events for it.
        presenter.bus2.removeIfPresent(presenter);
    }

    @Override
    public void setButtonEnabled(int id, boolean enabled) {
        // Buttons are matched by their shown label, so the resource id is resolved to text first.
        buttons.setButtonEnabled(getContext().getString(id), enabled);
    }

    @Override
    public void setButtons(int... titles) {
        buttons.setButtons(title -> {
            // Titles are int resource ids compared by value; any other title does nothing.
            if (title == ChargeModeSelectionPresenter.titleChargeMode) {
                presenter.analytics.navigateTo("vehiclestatus/showChangeChargeMode");
            } else if (title == ChargeModeSelectionPresenter.titleDepartureTimes) {
                presenter.analytics.navigateTo("vehiclestatus/showEditDepartureTimes");
            }
        }, titles);
    }

    /**
     * Lets the button be tapped whatever its enabled look.
     */
    @Override
    public void setClickableButtonByTitle(int id) {
        // Every button whose label matches is made clickable, not just the first one.
        for (TextView button : buttons.findButtonsByLabel(getContext().getString(id))) {
            button.setClickable(true);
        }
    }

    @Override
    public void setDynamicText(String text) {
        header.setHeaderBottomText(text);
    }

    @Override
    public void setIconBackgroundColorRes(int colorRes) {
        header.setIconBackgroundColorRes(colorRes);
    }

    @Override
    public void setIconForegroundColorRes(int colorRes) {
        header.setIconForegroundColorRes(colorRes);
    }
}
