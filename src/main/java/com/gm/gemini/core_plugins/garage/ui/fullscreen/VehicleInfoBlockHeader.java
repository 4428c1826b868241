package com.gm.gemini.core_plugins.garage.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import unnamed.GaragePlugin;
import unnamed.VehicleInfoBlockHeaderPresenter;

/**
 * Two-line header of a garage vehicle block. Injection needs GaragePlugin to have built its
 * component first.
 */
public class VehicleInfoBlockHeader extends InfoBlockTwoLineHeader {
    public VehicleInfoBlockHeaderPresenter presenter;

    public VehicleInfoBlockHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        GaragePlugin.getComponent().inject(this);
    }
}
