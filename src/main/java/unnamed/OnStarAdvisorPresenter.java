/*
 * Holds the messenger launcher for the advisor info block and a listener that OnStarCardRunnable
 * notifies when messaging is available.
 */
package unnamed;

public final class OnStarAdvisorPresenter
{
    public static interface OnStarAdvisorListener
    {

        public abstract void onAdvisorCalled();
    }


    public OnStarAdvisorListener listener;
    final MessengerLauncher presenter;

    public OnStarAdvisorPresenter(MessengerLauncher messengerlauncher)
    {
        presenter = messengerlauncher;
    }
}
