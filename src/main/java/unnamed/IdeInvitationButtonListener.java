/*
 * Handles button clicks on the invitation block: the enroll button switches the description
 * presenter's data source to the program overview tab and hides the presenter's view.
 */
package unnamed;

import android.view.View;

import com.gm.plugin.smart_driver.views.IdeInvitationInfoBlock;

/**
 * Separate listener class for handling button clicks in IdeInvitationInfoBlock.
 */
public final class IdeInvitationButtonListener implements InfoBlockButtonIndexListener {

    private final IdeInvitationInfoBlock infoBlock;

    public IdeInvitationButtonListener(IdeInvitationInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final void infoBlockButtonClicked(int buttonIndex) {
        DescriptionPresenter mDescriptionPresenter = infoBlock.descriptionPresenter;
        // buttonIndex is matched against the enroll label's string resource id; any other value
        // does nothing.
        if (buttonIndex == R.string.smart_driver_feature_card_benefits_enroll) {
            mDescriptionPresenter.dataSource.selectTab(R.string.smart_driver_menu_program_overview);
            mDescriptionPresenter.view.setVisibility(View.GONE);
        }
    }
}
