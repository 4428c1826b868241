package com.gm.plugin.vehicle_status.ui.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

import unnamed.ControllerRegistry;
import unnamed.DashboardStatusPresenter;
import unnamed.ModelSpec;
import unnamed.R;
import unnamed.VehicleStatusComponent;

/**
 * The vehicle status dashboard card: its detail line shows the range or the worst alert, and its
 * icon the alert's status. The presenter follows the card while it is attached.
 */
public class VehicleStatusCardView extends DashboardCardView implements DashboardStatusPresenter.DashboardView {

    public DashboardStatusPresenter presenter;
    private final ModelSpec alertOptions;

    public VehicleStatusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs ControllerRegistry.onCreated to have run, so that its component can build the
     * presenter.
     */
    public VehicleStatusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VehicleStatusComponent component = ControllerRegistry.getComponent();
        presenter = component.createDashboardStatusPresenter();
        alertOptions = component.createAlertOptions();
        presenter.view = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onStop();
    }

    @Override
    public void setStatusIcon(int icon, int color, int foregroundColor) {
        ImageView image = (ImageView) findViewById(R.id.dashboard_card_icon);
        image.setImageResource(icon);
        image.setBackgroundColor(getResources().getColor(color));
        image.setColorFilter(getResources().getColor(foregroundColor));
    }

    @Override
    public ModelSpec getDiagnosticStrategy() {
        return alertOptions;
    }

    /**
     * The card takes the background of the card style the theme gives the attribute.
     */
    @Override
    public void setCardTitle(int titleKey) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(titleKey, value, true)) {
            TypedArray style = getContext().obtainStyledAttributes(value.resourceId, new int[] {android.R.attr.background});
            if (style.hasValue(0)) {
                setBackground(style.getDrawable(0));
            }
            style.recycle();
        }
    }
}
