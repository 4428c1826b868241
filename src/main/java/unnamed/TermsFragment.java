/*
 * Shows the MyRewards terms through TermsPresenter. attachContent asks the presenter to show the
 * terms in this view, the presenter also receives the legal-terms callbacks, and each loaded
 * document refreshes the header.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * The TermsFragment class is used to hold the terms and conditions
 */
public class TermsFragment extends LegalTermsFragment3 implements TermsPresenter.TermsView {

	public TermsPresenter presenter;

	@Override
	public final void onContentReady() {
		EventBusProvider.get().inject(this);
	}

	@Override
	public final void attachContent()
	{
		super.attachContent();

		presenter.showTerms(this);
	}

	@Override public final LegalTermsListener getLegalTermsListener() {
		return presenter;
	}

	@Override public final void navigateBack()
	{
		FragmentActivity activity = getActivity();

		if ( activity instanceof MainActivityHost)
		{
			((MainActivityHost) activity).goBack();
		}
	}

	@Override
	public final void onTermsLoaded()
	{
		header.refresh();
	}
}
