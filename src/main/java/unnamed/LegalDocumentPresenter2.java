package unnamed;

/**
 * The LegalDocumentPresenter2 class is a small base class for showing legal documents to the user.
 * <p/>
 * The classes using the {@link LegalDocumentPresenter2} base class are responsible for determining
 * the appropriate labels and the names of the documents to show.
 */
public abstract class LegalDocumentPresenter2 implements LegalTermsListener {

	/**
	 * File names are relative to the legal/ folder. Subclasses must have them set before
	 * showDocument or emailDocument runs.
	 */
	abstract String getHtmlFileName();
	abstract String getPdfFileName();

	abstract String getTitle();
	abstract String getDocumentLabel();

	protected final StringResolver resources;
	private final EmailComposer documentStore;

	LegalDocumentPresenter2( StringResolver resources, EmailComposer documentStore )
	{
		this.resources = resources;
		this.documentStore = documentStore;
	}

	/**
	 * The interface used to handle different documents for any type of {@link LegalDocumentPresenter2}.
	 */
	public interface LegalView
	{
		void openDocument( String fileName, String title );
	}

	public final void showDocument(LegalView view)
    {
        final String fileName = "legal/" + getHtmlFileName();
        view.openDocument( fileName, getDocumentLabel() );
    }

	@Override
	public final void emailDocument()
	{
		String fullFileName = "legal/" + getPdfFileName();
		String subject = getTitle();

		// The path is under legal/ and the bare file name is passed as well, for example
		// "legal/MyRewards Terms and Conditions.pdf" and "MyRewards Terms and Conditions.pdf".
		documentStore.compose(subject, fullFileName, getPdfFileName());
    }
}
