package com.gm.plugin.wifi.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.BlueLabelButtonListener;
import unnamed.WifiDashboardPlugin;
import unnamed.WifiInfoBlockState;

/**
 * Wi-Fi block for the carrier's own offer: buttons to visit the carrier's site or call it.
 * Injection needs WifiDashboardPlugin to have built its component first.
 */
public class BlueLabelWifiInfoBlock extends InfoBlock implements WifiInfoBlockState.WifiInfoBlockView {
    public WifiInfoBlockState presenter;
    private final VerticalInfoBlockButtons buttons;

    public BlueLabelWifiInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        WifiDashboardPlugin.getComponent().inject(this);
        this.buttons = new VerticalInfoBlockButtons(context, null);
        addView(this.buttons);
        presenter.view = this;
    }

    /**
     * Shows one button per label resource; clicks go to BlueLabelButtonListener.
     */
    @Override
    public void onButtonClicked(int... buttonIds) {
        this.buttons.setButtons(new BlueLabelButtonListener(this), buttonIds);
    }

    @Override
    public void onUpdate() {
        onButtonClicked(WifiInfoBlockState.BUTTON_VISIT_ATT, WifiInfoBlockState.BUTTON_ATT_CALL);
    }
}
