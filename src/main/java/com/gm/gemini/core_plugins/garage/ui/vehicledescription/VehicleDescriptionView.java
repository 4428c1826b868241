/*
 * Shows the presenter's vehicle description in one text view and refreshes it on construction, on
 * attach, and whenever the event bus delivers a garage-loaded or VIN-changed event. The view is
 * registered with the presenter's bus while attached and unregistered on detach, so these events
 * reach it only while it is in a window.
 */
package com.gm.gemini.core_plugins.garage.ui.vehicledescription;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.GarageLoadedEvent;
import unnamed.GaragePlugin;
import unnamed.VehicleDescriptionPresenter;
import unnamed.VinChangedEvent;

/**
 * Describes a garage vehicle. Injection needs GaragePlugin to have built its component first.
 * Shows the selected vehicle and follows changes of the selection while attached.
 */
public class VehicleDescriptionView extends LinearLayout {
    public VehicleDescriptionPresenter presenter;
    private final TextView description;

    public VehicleDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Injection must come before showDescription below, which reads the presenter.
        GaragePlugin.getComponent().inject(this);
        description = new TextView(context);
        addView(description);
        showDescription();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showDescription();
        // The check keeps a second attach without a detach in between from registering the view
        // twice.
        if (!presenter.eventBus().isRegistered(this)) {
            presenter.eventBus().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.eventBus().unregister(this);
        super.onDetachedFromWindow();
    }

    public void onEventMainThread(GarageLoadedEvent event) {
        showDescription();
    }

    public void onEventMainThread(VinChangedEvent event) {
        showDescription();
    }

    private void showDescription() {
        description.setText(presenter.getDescription());
    }
}
