/*
 * Handles taps on the onboarding button by comparing the button's current text with the register
 * label. When online, the register label marks onboarding as seen, closes the onboarding fragment
 * and opens the terms route. Any other label opens the make's learn-more URL, when the config has
 * one. When offline, the login prompt is shown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OnboardingButtonListener implements View.OnClickListener {

	private final OnboardingFragment onboardingFragment;

	@Override
	public final void onClick( View v )
	{
		OnboardingPresenter presenter = onboardingFragment.presenter;
		String buttonLabel = onboardingFragment.skipButton.getText().toString();

		if ( presenter.loginState.isNetworkConnected() )
		{
			// OnboardingFragment sets this text per page, so only the last page's text equals the
			// resolved register string.
			if ( buttonLabel.equals( presenter.resources.getString(OnboardingPresenter.registerLabelRes)) )
			{
				MyRewardsRouter navigator = presenter.navigator;
				navigator.prefs.markOnboardingSeen();
				navigator.activity.close(OnboardingFragment.class);
				navigator.activity.open("myrewardsterms/show");
			}
			else if ( presenter.countryConfig.getConfigForVehicleMake() != null &&
					!StringUtils3.isNullOrEmpty(presenter.countryConfig.getConfigForVehicleMake().myrewards_learn_more) )
			{
				MyRewardsRouter navigator = presenter.navigator;
				String url = presenter.countryConfig.getConfigForVehicleMake().myrewards_learn_more;

				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

				ActivityStarter.start(navigator.context, intent);
			}
		}
		else
		{
			presenter.view.showLoginRequired();
		}
	}

	OnboardingButtonListener( OnboardingFragment onboardingFragment ){
		this.onboardingFragment = onboardingFragment;
	}
}
