package com.gm.gemini.core_plugins.garage.ui.fullscreen.addvehicle;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.AddVehicleInfoPresenter;
import unnamed.IntentHelper;
import unnamed.Navigator;

/**
 * Info block for adding a vehicle to the garage, or editing one; its add-vehicle subcomponent sets
 * the presenter, router and intent helper.
 */
public class AddVehicleInfoBlock extends InfoBlock {
    public AddVehicleInfoPresenter presenter;
    public Navigator router;
    public IntentHelper intentHelper;

    public AddVehicleInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
