/*
 * Sets up the advisor block once it is attached: adds the call-advisor button, then notifies the
 * presenter's listener when the launcher allows messaging. It runs through
 * AssistFragment.runWhenAttached, so it may execute after showOnStarActions has returned.
 */
package unnamed;

import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock$1;

final class OnStarCardRunnable
    implements Runnable
{

    private final AssistFragment fragment;

    @Override
    public final void run()
    {
        // Read from the fragment when run, after onViewCreated has set it.
        OnStarAdvisorCardInfoBlock onStarInfoBlock = fragment.onStarInfoBlock;
        onStarInfoBlock.setButton(new OnStarAdvisorCardInfoBlock$1(onStarInfoBlock), R.string.global_label_call_advisor);
        OnStarAdvisorPresenter onstaradvisorpresenter = onStarInfoBlock.presenter;
        if (onstaradvisorpresenter.presenter.isEligibleForMessenger())
        {
            onstaradvisorpresenter.listener.onAdvisorCalled();
        }
    }

    OnStarCardRunnable(AssistFragment assistfragment)
    {
        fragment = assistfragment;
    }
}
