/*
 * Base class for legal terms screens. attachView shows the HTML document under "legal/", titled
 * with the make-formatted dashboard title, and onEmailClicked sends the matching PDF with a
 * subject. The file names and the subject come from the three abstract methods that subclasses
 * implement.
 */
package unnamed;


public abstract class LegalTermsPresenter2 implements LegalTermsListener {

    /**
     * The field is static, so the title written by any instance's attachView is shared by all
     * instances.
     */
    protected static String dashboardTitle;

    protected final StringResolver resources;
    private final EmailComposer emailComposer;
    protected final VehicleServiceLauncher service;
    protected final Navigator navigator;
    protected final SmartDriverDataHelper state;
    protected AppSettings2 settings;

    LegalTermsPresenter2(StringResolver resources, EmailComposer emailComposer, VehicleServiceLauncher service, Navigator navigator, SmartDriverDataHelper state, AppSettings2 settings) {
        this.resources = resources;
        this.emailComposer = emailComposer;
        this.service = service;
        this.navigator = navigator;
        this.state = state;
        this.settings = settings;
    }

    public final void attachView(LegalTermsView legalTermsView) {
        dashboardTitle = getString(R.string.smart_driver_dashboard_title);
        legalTermsView.showLegalDocument("legal/"+getHtmlFileName(), dashboardTitle);
    }

    @Override
    public final void onEmailClicked() {
        String pdfLocation = "legal/"+getPdfFileName();
        // The PDF name is passed twice: once inside the "legal/" path and once alone as the
        // attachment name.
        emailComposer.composeEmail(getEmailSubject(), pdfLocation, getPdfFileName());
    }

    public final String getString(int resId) {
        // Resolves through settings rather than resources, so the text follows the current make.
        return settings.getFormattedMakeString(resId);
    }

    abstract String getHtmlFileName();
    abstract String getPdfFileName();
    abstract String getEmailSubject();

    public interface LegalTermsView {
        void showLegalDocument(String documentPath, String title);
    }

}// end
