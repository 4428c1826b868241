package com.gm.energyassistant.datamodels;

/**
 * The toolbar state the JS asks the projected screen for: whether its menu is shown.
 */
public class JsonToolbarState {
    private boolean showMenu;

    public boolean isShowMenu() {
        return showMenu;
    }
}
