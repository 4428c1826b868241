/*
 * Renders the charge status info block: a two-line header with an icon, plug-in and completion
 * rows, a vertical button list and a modal progress dialog. The constructor inflates the layout,
 * injects the presenter and sets this block as both the presenter's view and the header view of
 * its info block context. The presenter is started when the block is attached to a window and
 * stopped on detach. Button taps are routed by label resource ID, either to a command request with
 * a progress dialog or to a navigation route.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

/**
 * Encapsulates an InfoBlock that displays the charging time and permits
 * various user actions.
 */
public final class ChargeStatusInfoBlock extends InfoBlock implements ChargeStatusPresenter.ChargeStatusView {

    /**
     * Presenter for the charge status info block
     */
    public ChargeStatusPresenter presenter;

    private final LinearLayout chargeCompleteLayout;
    private final InfoBlockTwoLineHeader header;
    private final TextView pluggedInTitle;
    private final TextView pluggedInValue;
    private final TextView completeByValue;
    private final TextView completeByTitle;
    private final VerticalInfoBlockButtons buttons;

    /**
     * Created on the first showProgress call and reused after that; it stays null until then, and
     * hideProgress allows for that.
     */
    private ProgressDialog progressDialog;

    /**
     * Constructors
     */
    public ChargeStatusInfoBlock(Context context) {
        // All setup happens in the private constructor below.
        this(context, (byte) 0);
    }

    private ChargeStatusInfoBlock(Context context, byte unused) {
        super(context, null);
        // Vertical orientation is set before inflating into this layout, so the inflated rows
        // stack from top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.charge_status_infoblock, this);

        header = (InfoBlockTwoLineHeader) findViewById(R.id.charge_status_header);
        chargeCompleteLayout = (LinearLayout) findViewById(R.id.chargeCompleteLinearLayout);
        pluggedInTitle = (TextView) findViewById(R.id.plugin_title);
        pluggedInValue = (TextView) findViewById(R.id.plugin_value);
        completeByTitle = (TextView) findViewById(R.id.complete_by_title);
        completeByValue = (TextView) findViewById(R.id.complete_by_value);
        buttons = (VerticalInfoBlockButtons) findViewById(R.id.buttons);

        // The presenter field is non-null only after injection, so the two assignments below must
        // follow this call. From then on the presenter writes to this block both as its status
        // view and as its header.
        ControllerRegistry.getInstance().inject(this);
        presenter.view = this;
        presenter.infoBlock.headerView = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting registers the presenter for events and builds the block; stopping on detach
        // unregisters it, so events are handled only while the block is in a window.
        presenter.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.stop();
    }

    @Override
    public void setDynamicText(String dynamicText) {
        header.setHeaderBottomText(dynamicText);
    }

    @Override
    public void setPlugVoltageContentDescription(String voltageText) {
        TextView pluggedInTitle = (TextView) findViewById(R.id.plugin_title);
        String pluggedInTitleText = pluggedInTitle.getText().toString();
        // The title and the value are joined with nothing between them: a title "Plugged In" and
        // the value "240V" give "Plugged In240V".
        pluggedInValue.setContentDescription(pluggedInTitleText + voltageText);
    }

    @Override
    public void setChargeCompleteByContentDescription(String chargeCompleteBy) {
        String completeByTitleText = completeByTitle.getText().toString();
        // Same pattern as above: the completion title text followed directly by the completion
        // value.
        completeByValue.setContentDescription(completeByTitleText + chargeCompleteBy);
    }

    @Override
    public void setCompleteByText(int resId) {
        completeByTitle.setText(resId);
    }

    @Override
    public void setPluggedInTitleText(int res) {
        pluggedInTitle.setText(res);
    }

    @Override
    public void setIconBackgroundColorRes(int res) {
        header.setIconBackgroundColorRes(res);
    }

    @Override
    public void setIconForegroundColorRes(int res) {
        header.setIconForegroundColorRes(res);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setIcon(int icon) {
        header.setIcon(icon);
    }

    @Override
    public void showChargeCompleteLayout() {
        chargeCompleteLayout.setVisibility(VISIBLE);
    }

    @Override
    public void showCompleteBy() {
        completeByTitle.setVisibility(VISIBLE);
        completeByValue.setVisibility(VISIBLE);
    }

    @Override
    public void hideChargeCompleteLayout() {
        chargeCompleteLayout.setVisibility(GONE);
    }

    @Override
    public void hideCompleteBy() {
        completeByTitle.setVisibility(GONE);
        completeByValue.setVisibility(GONE);
    }

    @Override
    public void setPlugVoltage(String plugVoltage) {
        pluggedInValue.setText(plugVoltage);
    }

    @Override
    public void setChargeCompleteBy(String chargeCompleteBy) {
        completeByValue.setText(chargeCompleteBy);
    }

    @Override
    public void clearButtons() {
        buttons.clearButtons();
    }

    @Override
    public void addButton(String title, boolean enabled) {
        // Passes the title text to setButtonEnabled on the button list. In refreshButtonList,
        // setButtons creates the buttons first, and these calls then enable or disable them.
        buttons.setButtonEnabled(title, enabled);
    }

    @Override
    public void setButtons(int... labels) {
        // clear old buttons first, before the new ones are added.
        buttons.clearButtons();
        // Each label resource becomes an action button tied to the one listener below, which
        // receives the label ID when a button is tapped.
        buttons.addActionButtons(getResButtonClickListener(), labels);
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            // The please-wait message is set once, when the dialog is created; later calls reuse
            // the same dialog.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getContext().getString(R.string.global_dynamic_text_please_wait));
        }

        if (!progressDialog.isShowing()) {
            // Non-cancelable, so the user cannot close it while a request runs; hideProgress
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing if the dialog was never created or is already hidden, so it can be called
        // repeatedly.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Listener handling the {@link ChargeStatusInfoBlock} button listeners
     */
    private InfoBlockButtonIndexListener getResButtonClickListener() {
        // A new listener is built on each setButtons call. The checks return on the first matching
        // label, and IDs that match none of them are ignored.
        return new InfoBlockButtonIndexListener() {
            @Override
            public void infoBlockButtonClicked(int resId) {
                ChargeStatusPresenter presenter = ChargeStatusInfoBlock.this.presenter;
                if (resId == R.string.vehicle_status_label_charge_now) {
                    // The charge-now and stop-fast-charge buttons each disable themselves before
                    // the progress dialog appears and the request goes through the presenter's
                    // ChargeRateSettings. A later event that rebuilds the buttons recomputes their
                    // enabled state.
                    presenter.setButton(R.string.vehicle_status_label_charge_now, false);
                    presenter.view.showProgress();
                    presenter.bus.requestChargeNow();
                    return;
                }
                if (resId == R.string.vehicle_status_ev_label_stop_fast_charge) {
                    presenter.setButton(R.string.vehicle_status_ev_label_stop_fast_charge, false);
                    presenter.view.showProgress();
                    presenter.bus.requestStopFastCharge();
                    return;
                }
                if (resId == R.string.vehicle_status_ev_label_charge_settings) {
                    // The remaining labels only navigate, passing a route string to the navigator;
                    // no progress dialog is shown.
                    presenter.chargeSettingsHelper.navigate("vehiclestatus/showChargeSettings");
                    return;
                }
                if (resId == R.string.vehicle_status_button_label_notification_settings) {
                    presenter.chargeSettingsHelper.navigate("vehiclestatus/showNotificationSettings");
                    return;
                }
                if (resId == R.string.vehicle_status_label_change_charge_rate) {
                    presenter.chargeSettingsHelper.navigate("vehiclestatus/showEditChargeRate");
                }
            }
        };
    }
}
