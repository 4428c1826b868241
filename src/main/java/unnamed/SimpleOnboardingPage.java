package unnamed;

/**
 * An onboarding page made of one image and one text over a page layout.
 */
public final class SimpleOnboardingPage implements OnboardingPage {
	private final int imageRes;
	private final int layoutRes;
	private final String text;

	public SimpleOnboardingPage( int imageRes, int layoutRes, String text )
	{
		this.imageRes = imageRes;
		this.layoutRes = layoutRes;
		this.text = text;
	}

	@Override
	public final int getImageRes()
	{
		return imageRes;
	}

	@Override
	public final int getLayoutRes()
	{
		return layoutRes;
	}

	@Override
	public final String getText()
	{
		return text;
	}
}
