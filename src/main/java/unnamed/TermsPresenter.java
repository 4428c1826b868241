package unnamed;

/**
 * The class that handles the logic of traversing through a user's terms and conditions.
 * <p/>
 * This class is used to display the MyRewards terms (displayed in {@link TermsFragment})
 * and the privacy statement when accepting MyRewards enrollment.
 * The proper string labels are determined by the {@link MakeProvider} and
 * the current state of the preferences in {@link MyRewardsPreferences}.
 *
 * @see LegalDocumentPresenter2
 * @see TermsFragment
 * @see MyRewardsPreferences
 */
public final class TermsPresenter extends LegalDocumentPresenter2
{
    /**
     * Set by showTerms and used by switchToPrivacy, onClose and showDeclineDialog, so showTerms
     * must run first.
     */
    private TermsView listener;

    @Override
    String getHtmlFileName()
    {
        return htmlFileName;
    }

    @Override
    String getPdfFileName()
    {
        return pdfFileName;
    }

    private final MyRewardsPreferences prefs;

    private final MyRewardsRouter navigator;
    private final Navigator activity;

    private final MakeProvider makeProvider;

    private String documentLabel;
    private String htmlFileName;
    private String pdfFileName;
    private String title;

    /**
     * The view that shows the terms and privacy documents.
     */
	public interface TermsView extends LegalView
    {
        void showDeclineDialog( final String title, final String message );

        void navigateBack();

        void onTermsLoaded();
    }

    public TermsPresenter( StringResolver resources, EmailComposer documentStore,
							MyRewardsPreferences prefs, MyRewardsRouter navigator,
							MakeProvider makeProvider, Navigator activity )
    {
		super( resources, documentStore );

		this.activity = activity;

        this.prefs = prefs;
        this.navigator = navigator;
        this.makeProvider = makeProvider;
    }

    /**
     * Displays the terms with the supplied view implementing a
     * {@link TermsView}.
     *
     * @param view The view that will show the terms.
     */
    public final void showTerms(TermsView view)
	{
		this.listener = view;

		htmlFileName = "MyRewards Terms and Conditions.html";

		pdfFileName = "MyRewards Terms and Conditions.pdf";

		title = getTermsLabel();
		documentLabel = getTermsLabel();

        // Clears the privacy flag so that the next accept shows the privacy statement before
        // finishing.
        prefs.setPrivacyShown(false);

        // File names and labels are set first, because showDocument reads them through the
        // getters.
        super.showDocument( view );

        notifyLoaded(); // -> view.onTermsLoaded()
	}

    /**
     * Notifies the view that a document has been shown.
     */
    private void notifyLoaded()
    {
        listener.onTermsLoaded();
    }

    /**
     * Switches the currently viewed document to the privacy statement, or moves on to the
     * enroll progress screen when it has already been shown.
     */
	@Override
	public final void switchToPrivacy()
	{
		// Accepting takes two steps: the first call shows the privacy statement, the second
		// accepts the terms and opens enroll progress.
		if ( !prefs.isPrivacyShown() )
		{
			prefs.setPrivacyShown(true);

			htmlFileName = "MyRewards Privacy Statement.html";

			pdfFileName = "MyRewards Privacy Statement.pdf";

			title = resources.getString(R.string.terms_label_privacy_statement);
			documentLabel = getPrivacyLabel();

			super.showDocument(listener);

			notifyLoaded();
		}
		else
		{
            MyRewardsRouter navigator = this.navigator;
            navigator.prefs.acceptTerms();
            navigator.activity.close(TermsFragment.class);
            navigator.activity.open("myrewardsenrollprogress/show");
		}
	}

    /**
     * The make name fills the terms label; without a make, the POSH label is used.
     */
    private String getTermsLabel()
    {
        if ( makeProvider.hasMake() )
        {
            return resources.getString( R.string.terms_label_myrewards_terms, new String[]{makeProvider.getMake()} );
        }
        else // use POSH documents
        {
            return resources.getString( R.string.terms_label_myrewards_posh );
        }
    }

    private String getPrivacyLabel()
    {
        return resources.getString( R.string.terms_label_privacy_statement );
    }

	@Override
	public final void onDecline()
    {
        showDeclineDialog();
    }

	@Override
    final String getTitle()
    {
        return title;
    }

	@Override
    final String getDocumentLabel()
    {
        return documentLabel;
    }

	@Override
	public final void onClose()
	{
		listener.navigateBack();
	}

    /**
     * Goes back when {@link MyRewardsPreferences#isMember()} is set, otherwise shows the
     * decline dialog.
     */
	@Override
	public final void onBackOrDecline()
	{
        // Members may leave without a prompt; everyone else must confirm the decline.
        if ( prefs.isMember() )
		{
            activity.goBack();
		}
		else
		{
			showDeclineDialog();
        }
    }

	private void showDeclineDialog()
    {
        String title = resources.getString( R.string.terms_label_decline );
        String message = "";

        // The message is chosen by comparing the current label case-insensitively. If it matches
        // neither label, the message stays empty.
        if ( documentLabel.equalsIgnoreCase( getTermsLabel() ) )
        {
            if ( makeProvider.hasMake() )
            {
                message = resources.getString( R.string.terms_label_decline_myrewards, new String[]{makeProvider.getMake()} );
            }
            else // use POSH documents
            {
                message = resources.getString( R.string.terms_label_decline_posh );
            }
        }
        else if ( documentLabel.equalsIgnoreCase( getPrivacyLabel() ) )
        {
            if ( makeProvider.hasMake() )
            {
                message = resources.getString( R.string.terms_label_decline_privacy_statement, new String[]{makeProvider.getMake()} );
            }
            else // use POSH documents
            {
                message = resources.getString( R.string.terms_label_decline_privacy_posh );
            }
        }

        listener.showDeclineDialog(title, message);
    }
}
