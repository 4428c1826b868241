/*
 * On any button of the helpful tips block, records a tap-all-tips analytics event and asks the
 * tips provider of the block's all-tips presenter to show the driving tips tab.
 */
package unnamed;

import com.gm.plugin.smart_driver.views.HelpfulTipsInfoBlock;

/**
 * Separate listener class for the button click interface in HelpfulTipsInfoBlock.
 */
public final class HelpfulTipsButtonListener implements InfoBlockButtonIndexListener {

    private final HelpfulTipsInfoBlock infoBlock;

    public HelpfulTipsButtonListener(HelpfulTipsInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final void infoBlockButtonClicked(int buttonIndex) {
        HelpfulTipsInfoBlock infoBlock = this.infoBlock;
        // buttonIndex is ignored, so every button in the block leads to the same tab.
        Analytics.trackEvent(R.string.analytics_user_action_tap_all_tips);
        AllTipsPresenter allTipsPresenter = infoBlock.allTipsPresenter;
        int tabToSwitchTo = R.string.smart_driver_menu_driving_tips;
        allTipsPresenter.tipsProvider.showTab(tabToSwitchTo);
    }
}
