/*
 * Routes the EV block's single button to the fragment's onRoadsideCallClicked through the block's
 * assistCallback; the button text is ignored.
 */
package unnamed;

import com.gm.plugin.assist.ui.fullscreen.EvAdvisorInfoBlock;

final class EvAdvisorButtonListener
    implements InfoBlockButtonTextListener
{

    private final EvAdvisorInfoBlock block;

    @Override
    public final void infoBlockButtonClicked(String s)
    {
        block.assistCallback.onRoadsideCallClicked();
    }

    EvAdvisorButtonListener(EvAdvisorInfoBlock evadvisorinfoblock)
    {
        block = evadvisorinfoblock;
    }
}
