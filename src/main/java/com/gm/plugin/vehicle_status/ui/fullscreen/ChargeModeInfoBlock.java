package com.gm.plugin.vehicle_status.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.ChargeSettingsPresenter;
import unnamed.DepartureTimeEditor;
import unnamed.VehicleStatusInjector;

/**
 * Info block of the charge settings screen where the charge mode and the departure times are
 * edited. Its controller, injected at construction, keeps the departure times being edited.
 */
public class ChargeModeInfoBlock extends InfoBlock {

    /**
     * Holds the editing state of the block.
     */
    public static final class Controller {
        public final DepartureTimeEditor departureTimeEditor;

        public Controller(DepartureTimeEditor departureTimeEditor) {
            this.departureTimeEditor = departureTimeEditor;
        }
    }

    public Controller controller;
    private ChargeSettingsPresenter.ChargeSettingsView hideableToolbarButtonsView;

    public ChargeModeInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        VehicleStatusInjector.get().inject(this);
    }

    /**
     * The screen whose toolbar buttons the block may hide while the departure times are edited.
     */
    public void setHideableToolbarButtonsView(ChargeSettingsPresenter.ChargeSettingsView hideableToolbarButtonsView) {
        this.hideableToolbarButtonsView = hideableToolbarButtonsView;
    }
}
