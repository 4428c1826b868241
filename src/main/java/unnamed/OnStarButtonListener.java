/*
 * Handles the advisor block's button by tracking the click and opening the messenger, both with
 * null where the brand listener passes the vehicle make; the index is ignored.
 */
package unnamed;

import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock;

public final class OnStarButtonListener
    implements InfoBlockButtonIndexListener
{

    private final OnStarAdvisorCardInfoBlock block;

    @Override
    public final void infoBlockButtonClicked(int i)
    {
        OnStarAdvisorPresenter onstaradvisorpresenter = block.presenter;
        MessengerAnalytics.trackBrand(null);
        onstaradvisorpresenter.presenter.openMessenger(null);
    }

    public OnStarButtonListener(OnStarAdvisorCardInfoBlock onstaradvisorcardinfoblock)
    {
        block = onstaradvisorcardinfoblock;
    }
}
