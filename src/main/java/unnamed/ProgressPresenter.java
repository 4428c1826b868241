package unnamed;

import android.content.DialogInterface;

/**
 * The {@link ProgressPresenter} class handles the MyRewards progress screen.
 * <p/>
 * When the user's MyRewards status is inactive as per {@link MyRewardsPreferences#isInactive()},
 * an inactive dialog is shown and the user is navigated back as per {@link #goBack()}.
 *
 * @see ProgressFragment
 */
public final class ProgressPresenter implements DialogInterface.OnCancelListener {

	/**
	 * The interface implemented by the {@link ProgressFragment}.
	 */
	public interface ProgressView extends BaseView
	{
		void close();

		void setTitle (String title);
	}

	private final MyRewardsRouter navigator;
	final LoginState loginState;
	/**
	 * Added by ProgressFragment.onStart and removed through unregisterEvents.
	 */
	SetGuard eventBus;

    /**
     * Set by ProgressFragment.onStart; the event handlers use it.
     */
    ProgressView view;

	private final MyRewardsPreferences prefs;
    final MyRewardsPresenter enrollmentManager;
	final MakeProvider makeProvider;
    final StringResolver resources;

    public ProgressPresenter( MyRewardsPreferences prefs,
							StringResolver resources,
							MyRewardsRouter navigator,
							MakeProvider makeProvider,
							MyRewardsPresenter enrollmentManager,
							SetGuard eventBus,
							LoginState loginState )
	{
		this.prefs = prefs;
		this.loginState = loginState;
		this.navigator = navigator;

		this.resources = resources;
		this.enrollmentManager = enrollmentManager;

		this.eventBus = eventBus;

		this.makeProvider = makeProvider;
	}

	/**
	 * Shows the member number and the inactive text, then closes the screen. With member number
	 * 12345 the body is the member label, " 12345", two line separators, then the inactive
	 * message.
	 */
	private void showInactiveDialog()
	{
		String memberString = resources.getString(R.string.dialog_message_myreward_inactive);
		view.showDialog(resources.getString(R.string.header_dialog_myreward_member_number)
				+ " " + prefs.getMemberNumber() + Separators.LINE_SEPARATOR + Separators.LINE_SEPARATOR
				+ memberString, resources.getString(R.string.header_dialog_myreward_inactive));

		goBack();
	}

	/**
	 * An inactive member gets the inactive dialog. Any other message counts as a service error and
	 * navigates back.
	 */
	public final void onEventMainThread( final MessageEvent obj )
	{
		if ( prefs.isInactive() )
		{
			showInactiveDialog();
		}
		else
		{
			String msg = resources.getString(R.string.global_dialog_service_error);
			view.showError(msg);
			navigator.activity.goBack();
		}
	}

    public final void unregisterEvents()
	{
		eventBus.removeIfPresent(this);
	}

    public final void goBack()
	{
		view.close();
	}

	@Override
	public final void onCancel (final DialogInterface dialog)
	{
		view.close();
	}

	/**
	 * Unless the member is inactive, a connection event reroutes through navigateToProgress.
	 */
	public final void onEventMainThread( final ConnectionEvent event )
	{
		if (prefs.isInactive())
		{
			showInactiveDialog();
		}
		else
		{
			navigator.navigateToProgress();
		}
	}
}
