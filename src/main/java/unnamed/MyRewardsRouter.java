package unnamed;

import android.content.Context;

/**
 * The MyRewardsRouter class is used as a simple navigating class to control events
 * related to a user's MyRewards status.
 * <p/>
 * {@link #navigateToDashboard()} and {@link #navigateToProgress()} check the values of
 * {@link MyRewardsPreferences} and navigate the user to the appropriate screen;
 * {@link #navigateToMyRewards()} opens MyRewards once enrollment has completed.
 *
 * @see ProgressFragment
 * @see MyRewardsEnrollController
 */
public final class MyRewardsRouter {

	final Context context;
	public final Navigator activity;
    public final MyRewardsPreferences prefs;
	private final MyRewardsLauncher dashboardLauncher;
	private final MyRewardsTitleLabel titleLabel;

	public MyRewardsRouter( Navigator activity, MyRewardsPreferences prefs,
							MyRewardsLauncher dashboardLauncher, Context context,
							MyRewardsTitleLabel titleLabel )
	{
		this.activity = activity;
        this.prefs = prefs;
		this.dashboardLauncher = dashboardLauncher;
		this.context = context;
		this.titleLabel = titleLabel;
	}

	/**
	 * Navigates to the MyRewards dashboard/main menu.
	 */
    public final void navigateToDashboard() {
        // Members have the started flag cleared and go to MyRewards. Otherwise an enrollment in
        // progress reopens its progress screen, and anyone else gets the progress screen.
        if ( prefs.isMember() )
        {
	        prefs.setEnrollmentStarted(false);

	        MessengerAnalytics.trackScreen( R.string.analytics_myreward_dashboard_card );

			// Navigate after tracking
	        dashboardLauncher.prepareLaunch(titleLabel.toString());
        }
        else if ( prefs.isEnrollmentStarted() )
        {
	        // enroll progress screen

            activity.open("myrewardsenrollprogress/show");
        }
        else
        {
	        // main screen

	        activity.open("myrewardsprogress/show");
        }
    }

    public final void navigateToProgress()
	{
		// Closes the progress screen first, so the next screen replaces it.
		activity.close(ProgressFragment.class);

		// Checks run in order: member, enrollment started, terms accepted, onboarding seen, else
		// onboarding. A non-member who saw onboarding but has not accepted the terms lands on the
		// terms screen.
		if ( prefs.isMember() )
		{
			prefs.setEnrollmentStarted(false);

			dashboardLauncher.prepareLaunch(titleLabel.toString());
		}
		else if ( prefs.isEnrollmentStarted() )
		{
			activity.open("myrewardsenrollprogress/show");
		}
		else if ( prefs.hasAcceptedTerms() )
		{
			if ( prefs.isMember() )
			{
				dashboardLauncher.prepareLaunch(titleLabel.toString());
			}
			else
			{
				activity.open("myrewardsenrollprogress/show");
			}
		}
		else if ( prefs.hasSeenOnboarding() )
		{
			activity.open("myrewardsterms/show");
		}
		else
		{
			activity.open("myrewardsonboarding/show");
		}
	}

	public final void navigateToMyRewards()
	{
		// Closes the dashboard screen before launching MyRewards.
		activity.close(DashboardScreen.class);

		dashboardLauncher.prepareLaunch(titleLabel.toString());
	}
}
