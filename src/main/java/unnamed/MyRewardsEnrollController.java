package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.model.Account;
import com.gm.gmoc.my_rewards.model.LoyaltyMemberRequest;
import com.google.common.base.Optional;

/**
 * The MyRewardsEnrollController class is used to control the dialog that a user sees while
 * enrollment in their loyalty program is in progress.
 * <p/>
 * After {@link MyRewardsEnrollController#proceed()} is called the enroll view is shown. Connection and
 * message events retry the enrollment; once more than 15 retries have been counted the user is shown
 * an error message.
 *
 * @see EnrollView
 */
public final class MyRewardsEnrollController implements DialogInterface.OnCancelListener {

	/**
	 * The view used by {@link MyRewardsEnrollController}
	 */
	public interface EnrollView extends BaseView
	{
		void showProgress();

		void setTitle(String title);

		void hideProgress();

		void showMessage(String message);

		void showRetry();
	}

	private final MyRewardsTitleLabel titleLabel;

	/**
	 * Handlers are removed from this bus when enrollment stops, fails or is dismissed, so later
	 * connection or message events no longer reach this controller.
	 */
	final SetGuard eventBus;

	private final MyRewardsPreferences prefs;
	private final LoginState loginState;

	private final MyRewardsPresenter enrollmentManager;

	private final MyRewardsRouter navigator;
	private final TermsNavigator termsNavigator;
	private final EnrollWaitNavigator enrollWaitNavigator;

	private final OnStarSubscribedCondition featureFlags;
	private final FeatureGate2 toggles;

	final StringResolver resources;

	private final AccountManager accountManager;

    /**
     * Set from outside the constructor. Every method uses it, so it must be assigned before
     * proceed() runs or any event arrives.
     */
    EnrollView view;

	final MakeProvider makeProvider;

	public MyRewardsEnrollController(MyRewardsPreferences prefs, StringResolver resources,
									 MyRewardsRouter navigator, LoginState loginState,
									 MyRewardsPresenter enrollManager, EnrollWaitNavigator enrollWaitNavigator,
									 FeatureGate2 myRewardsFeatureFlag,
									 OnStarSubscribedCondition onStarToggle, TermsNavigator termsNavigator,
									 SetGuard eventBus, MakeProvider makeProvider, MyRewardsTitleLabel titleLabel,
									 AccountManager accountManager)
	{
		this.prefs = prefs;
		this.resources = resources;
		this.titleLabel = titleLabel;
		this.navigator = navigator;
		this.loginState = loginState;
		this.makeProvider = makeProvider;
		this.enrollmentManager = enrollManager;
		this.accountManager = accountManager;
		this.enrollWaitNavigator = enrollWaitNavigator;
		this.termsNavigator = termsNavigator;
		this.eventBus = eventBus;
		this.featureFlags = onStarToggle;
		this.toggles = myRewardsFeatureFlag;
	}

	/**
	 * Proceeds with the enrollment process. Depending on the state of {@link MyRewardsPreferences}
	 * a dialog will be shown or cleared
	 */
	public final void proceed()
	{
		// Three states come from the preferences: started but not complete refreshes and waits;
		// not started begins enrollment; complete finishes it. Offline users get the login
		// prompt instead.
		if ( loginState.isNetworkConnected() )
        {
            if ( !prefs.isEnrollmentComplete() && prefs.isEnrollmentStarted() )
            {
                enrollmentManager.refresh();

                view.showProgress();
            }
            else if ( !prefs.isEnrollmentComplete() && !prefs.isEnrollmentStarted() )
            {
	            view.hideProgress();

                // Marked started before navigating, so a later proceed() takes the refresh branch
                // instead of starting again.
                prefs.setEnrollmentStarted(true);

                // When the toggle is off, no screen is opened, but enrollment is still marked
                // started.
                if ( toggles.isMet() )
                {
                    if ( featureFlags.isMet() )
                    {
                        enrollWaitNavigator.show();
                    }
                    else
                    {
                        termsNavigator.show();
                    }
                }
            }
            else if ( prefs.isEnrollmentComplete() )
            {
                stopEnrollment();
            }
        }
        else
            view.showLoginRequired();
	}

	private void stopEnrollment()
	{
		// enrollment has completed: clear the dialog and open MyRewards

		view.hideProgress();

		// Unregisters so that later events no longer count retries against a finished enrollment.
		eventBus.removeIfPresent(this);

		prefs.setEnrollmentStarted(false);
		navigator.navigateToMyRewards();
	}

	/**
	 * Clears the dialog and removes itself from the event bus
	 */
	public final void dismiss()
	{
		view.hideProgress();

		eventBus.removeIfPresent(this);
	}

	@Override
	public final void onCancel(final DialogInterface dialog)
	{
		view.hideProgress();

		navigator.activity.close(DashboardScreen.class);
	}

	/**
	 * Displays the retry dialog
	 */
	public final void showRetryDialog()
	{
		view.showRetry();
	}

	/**
	 * Turns an absent optional into an empty string.
	 */
	private static String valueOrEmpty( Optional<String> value )
	{
		if ( value.isPresent() )
		{
			return value.get();
		}

		return "";
	}

	/**
	 * Clears the started flag and resets the retry count to zero, so the next attempt starts
	 * fresh. A null or empty code leads to the technical issue error.
	 */
	private void handleFailure( final String responseCode )
	{
		view.hideProgress();

		prefs.setEnrollmentStarted(false);
		prefs.setRetryCount(0L);

		eventBus.removeIfPresent(this);

		// Null is guarded, so a missing code falls through to the generic error.
		if ( responseCode != null && responseCode.equals("601") )
		{
			// account already registered

			view.showDialog(
					resources.getString(R.string.myreward_alert_member_exists),
					titleLabel.toString() );
		}

		else
		{
			// for everything else display technical issue

			view.showError(resources.getString(R.string.header_dialog_myreward_technical_issue));
		}

		showRetryDialog();
	}

	/* Events handling entail retry */

	public final void onEventMainThread( final ConnectionEvent event )
	{
		retryAfterDelay();
	}

	/**
	 * Completion is checked before the count. The count starts at 0: with 15 stored, an event
	 * stores 16 and keeps waiting; the next event sees 16 and fails. That allows 16 retries before
	 * the error.
	 */
	private void retryAfterDelay()
	{
		long retries = prefs.getRetryCount();

		if ( prefs.isEnrollmentComplete() )
		{
            stopEnrollment();
		}
        else if ( retries <= 15 )
		{
			prefs.setRetryCount(retries + 1); // increase & store number of attempts

			view.showProgress();
		}
		else
        {
            handleFailure("");
        }
	}

	public final void onEventMainThread( final MessageEvent obj )
	{
        retryAfterDelay();
	}

	public final void onEventMainThread(final EnrollmentResponse.EnrollSuccess enrollSuccess)
	{
		AccountResponse response = enrollSuccess.accountResponse;

		// A null or failed account response fails at once, without building a request.
		if ( response != null && !response.isFailure() )
		{
			LoyaltyMemberRequest request = new LoyaltyMemberRequest();

			// Any exception while reading the response, such as a null account, owner or address,
			// ends in handleFailure.
			try
			{

				AccountResponse.AccountAddress accountAddress = response.account.accountOwner.address;
				AccountResponse.AccountOwner accountOwner = response.account.accountOwner;

				request.member = new LoyaltyMemberRequest.Member();

				request.member.acceptTC = "Y";
				request.member.addressLine1 = accountAddress.addressLine1;
				request.member.addressLine2 = accountAddress.addressLine2;
				request.member.city = accountAddress.city;

				// Convert country code "US" to "USA" for the loyalty member request

				String countryCode = StringUtils3.nullToEmpty(accountAddress.countryCode);

				request.member.countryCode = (countryCode.equals("US")) ? "USA" : StringUtils3.nullToEmpty(accountAddress.countryCode);

				// If AccountOwner.email is empty then get it from the account.
                String email;
                if (!StringUtils3.isNullOrEmpty(accountOwner.email))
                {
                    email = accountOwner.email;
                }
                else
                {
                    // Falls back to the account username, or to empty when there is no account.
                    Account account = accountManager.getAccount();
                    email = (account != null) ? account.getUsername() : "";
                }

                request.member.emailAddress = email;

                request.member.firstName = accountOwner.fname;
				request.member.enrollSource = "MobileApp";

				// "GM" is the brand sent when no make is known.
				request.member.enrollBrand = makeProvider.hasMake() ? makeProvider.getMake() : "GM";

				request.member.lastName = accountOwner.lname;
				request.member.covisintId = enrollmentManager.getHashedAccountKey();
				request.member.preferredFirstName = accountOwner.fname;
				request.member.middleName = accountOwner.mname;
				request.member.postalCode = accountAddress.postalCode;
				request.member.state = accountAddress.provinceOrStateCode;

				// Missing phone numbers are sent as empty strings rather than null.
				request.member.homeNumber = valueOrEmpty(accountOwner.getPhone());

				request.member.mobileNumber = valueOrEmpty(accountOwner.getMobilePhone());

				request.member.workNumber = valueOrEmpty(accountOwner.getWorkPhone());

				// The request is stored on the presenter before the event is posted, so it is in
				// place when submitRequest runs.
				MyRewardsPresenter enrollmentManager = this.enrollmentManager;
				enrollmentManager.request = request;
				enrollmentManager.eventBus.post(new EnrollRequestEvent());
				enrollmentManager.submitRequest("enroll");
			}
            catch ( Exception exception )
			{
				exception.getMessage();
				exception.printStackTrace();

				handleFailure("");
				return;
			}

			view.showProgress();
		}
		else
        {
            handleFailure("");
        }
	}

	public final void onEventMainThread( final EnrollmentResponse.EnrollFailure enrollFail)
	{
        handleFailure("");
	}

	public final void onEventMainThread( final EnrollmentResponse.EnrollError enrollFail)
	{
		handleFailure("");
	}

	/**
	 * Clearing the started flag lets a later proceed() start enrollment over. The controller stays
	 * registered on the bus.
	 */
	public final void onEventMainThread (final CancelEvent obj)
	{
		prefs.setEnrollmentStarted(false);

		view.hideProgress();

		enrollmentManager.refresh();
	}

	/**
	 * Every result goes through handleFailure; only code "601" changes the message shown.
	 */
	public final void onEventMainThread( final LoyaltyEnrollmentResult loyaltyEnrollmentResult )
	{
		// responseCode indicates the action to be taken

		handleFailure(loyaltyEnrollmentResult.responseCode);
	}
}
