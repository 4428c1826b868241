/*
 * Shared presenter logic for disclaimer screens. Subclasses supply the file names and the email
 * title. This class prefixes the names with the legal folder and hands them to a document listener
 * or to an email composer.
 */
package unnamed;

public abstract class DisclaimerPresenterBase implements LegalTermsListener {
	
	protected final StringResolver host;
	private final EmailComposer navigator;

	public DisclaimerPresenterBase(StringResolver resources,
				   EmailComposer router) {
		this.host = resources;
		this.navigator = router;
	}
	
	public final void showLegalDocument(DisclaimerLinkListener listener) {
        final String disclaimerHeader = host.getString(R.string.trailering_warnings_title);
		String disclaimerHtmlPath = "legal/" + getDisclaimerHtmlPath();

        listener.openDocument(disclaimerHtmlPath, disclaimerHeader);
	}
	
	@Override
	public final void openDisclaimerDocument() {
		// The composer gets the title, the attachment path under legal/, and the bare file name as
		// its third argument.
		String disclaimerAttachmentPath = "legal/" + getAttachmentPath();
        navigator.composeWithAttachment(getDisclaimerTitle(), disclaimerAttachmentPath, getAttachmentPath());
	}
	
	public abstract String getDisclaimerHtmlPath();
	public abstract String getAttachmentPath();
	public abstract String getDisclaimerTitle();
	
	public static interface DisclaimerLinkListener {
		void openDocument(final String disclaimerHtmlPath, final String disclaimerHeader);
	}

}
