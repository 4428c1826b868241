/*
 * Builds its views in code: a title, a status line, and a content block of three labelled rows
 * that the presenter fills through the DashboardView methods. The constructor points the presenter
 * back at this card, so a presenter serves the card built with it most recently. A disabled flag,
 * set by showDisabled and cleared only by showNoDataScreen, makes showContent and showUpdated
 * leave the card alone meanwhile.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The Smart Driver dashboard card: the hard brakes, hard accelerations and distance of the latest
 * trip, or why there are none. The presenter listens on the bus while the card is attached, and
 * fills the card each time it is attached.
 */
public final class SmartDriverCardView extends LinearLayout implements SmartDriverDashboardPresenter.DashboardView {
    private final SmartDriverDashboardPresenter presenter;
    private final TextView statusText;
    private final TextView hardBrakeText;
    private final TextView hardAccelerationText;
    private final TextView distanceText;
    private final LinearLayout content;
    private boolean disabled;

    public SmartDriverCardView(Context context, SmartDriverDashboardPresenter presenter) {
        super(context);
        setOrientation(VERTICAL);
        this.presenter = presenter;
        // Set here, before any attach, so the update started in onAttachedToWindow reaches this
        // card.
        presenter.view = this;
        // The title keeps no field because it is set once and never changes.
        addText(this).setText(R.string.smart_driver_dashboard_title);
        this.statusText = addText(this);
        this.content = new LinearLayout(context);
        this.content.setOrientation(VERTICAL);
        addView(this.content);
        this.hardBrakeText = addText(this.content);
        this.hardAccelerationText = addText(this.content);
        this.distanceText = addText(this.content);
    }

    private TextView addText(LinearLayout parent) {
        TextView textView = new TextView(getContext());
        parent.addView(textView);
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // addIfAbsent keeps repeated attaches from registering the presenter twice. The detach
        // below removes it, so a detached card gets no bus events.
        this.presenter.eventBus.addIfAbsent(this.presenter);
        this.presenter.updateDashboard();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach, the reverse of the attach order.
        this.presenter.eventBus.removeIfPresent(this.presenter);
        super.onDetachedFromWindow();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setDistanceTraveled(String str) {
        // Each row reads as the label text, a colon and a space, then the value, for example the
        // distance label followed by ": 12".
        this.distanceText.setText(label(R.string.smart_driver_card_distance_label, str));
    }

    @Override
    public void setHardAccelerationCount(String str) {
        this.hardAccelerationText.setText(label(R.string.smart_driver_card_hard_accelerations_label, str));
    }

    @Override
    public void setHardBrakeCount(String str) {
        this.hardBrakeText.setText(label(R.string.smart_driver_card_hard_brakes_label, str));
    }

    private String label(int labelRes, String value) {
        return getContext().getString(labelRes) + ": " + value;
    }

    @Override
    public void setUpdatingText(String str) {
        this.statusText.setText(str);
    }

    @Override
    public void showContent() {
        // While disabled, the content stays hidden even when the presenter asks to show it.
        this.content.setVisibility(this.disabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Until the card shows data again, it keeps to the reason it has none.
     */
    @Override
    public void showDisabled() {
        this.disabled = true;
        this.content.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Hides the content but leaves the disabled flag as it was.
        this.content.setVisibility(View.GONE);
        this.statusText.setText(R.string.smart_driver_card_error);
    }

    @Override
    public void showNoDataScreen() {
        // Clearing the flag lets the next showContent and showUpdated take effect again. Content
        // visibility itself is not changed here.
        this.disabled = false;
        this.statusText.setText(R.string.smart_driver_card_no_data);
    }

    @Override
    public void showUnenrolled() {
        this.statusText.setText(R.string.smart_driver_card_unenrolled);
    }

    @Override
    public void showUpdated() {
        // Skipped while disabled, so the status line is not overwritten with the updated text.
        if (!this.disabled) {
            this.statusText.setText(R.string.smart_driver_card_updated);
        }
    }
}
