/*
 * Reports the condition as met only when the feature gate is met and the eligibility check passes;
 * a false gate skips the check.
 */
package unnamed;

public final class MyRewardsEligibility implements Condition {

	private final FeatureGate2 featureToggles;
	private final EligibilityCheck eligibilityCheck;

	public MyRewardsEligibility( FeatureGate2 featureToggles, EligibilityCheck eligibilityCheck )
	{
		this.featureToggles = featureToggles;
		this.eligibilityCheck = eligibilityCheck;
	}

	@Override
	public final boolean isMet()
	{
		return featureToggles.isMet() && eligibilityCheck.isEligible();
	}
}
