/*
 * Chooses locale-specific disclaimer files and handles the disclaimer screen's actions. Accepting
 * records the agreement flag and opens the load calculator, while declining, later and negative
 * all just navigate back.
 */
package unnamed;

import java.util.Locale;

public final class LoadCalculatorDisclaimerPresenter extends DisclaimerPresenterBase implements LegalTermsListener {

    private final Navigator settings;
    private final PreferenceStore appSettings;
    private final LocaleResolver3 dialogs;
    private final IntentHelper appInfo;

    public LoadCalculatorDisclaimerPresenter(StringResolver resources,
                                             EmailComposer router,
                                             Navigator settings,
                                             PreferenceStore appSettings,
                                             LocaleResolver3 dialogs,
                                             IntentHelper appInfo) {
        super(resources, router);
        this.settings = settings;
        this.appSettings = appSettings;
        this.dialogs = dialogs;
        this.appInfo = appInfo;
    }

    /**
     * Shows the localized disclaimer document in the given screen.
     */
    public final void attachView(LoadCalculatorDisclaimerActivity view) {
        super.showLegalDocument(view);
    }

    @Override
    public final String getDisclaimerHtmlPath() {
        // Exact match on the default locale: en_CA and fr_CA get their own files, and anything
        // else, including en_US or fr_FR, gets the unsuffixed file.
        Locale locale = Locale.getDefault();
        if(locale.equals(Locale.CANADA)){
            return "load_calculator_disclaimer_warnings-en_CA.html";
        } else if (locale.equals(Locale.CANADA_FRENCH)) {
            return "load_calculator_disclaimer_warnings-fr_CA.html";
        } else {
            return "load_calculator_disclaimer_warnings.html";
        }
    }

    @Override
    public final String getAttachmentPath() {
        // Same locale rule as the HTML path, so the document and its attachment are in the same
        // language.
        Locale locale = Locale.getDefault();
        if(locale.equals(Locale.CANADA)){
            return "load_calculator_disclaimer_warnings_attachment-en_CA.pdf";
        } else if (locale.equals(Locale.CANADA_FRENCH)) {
            return "load_calculator_disclaimer_warnings_attachment-fr_CA.pdf";
        } else {
            return "load_calculator_disclaimer_warnings_attachment.pdf";
        }
    }

    @Override
    public final void openCalculator() {
        // Save that the disclaimer was accepted
        appSettings.putBoolean(TraileringInfoBlockHandler.agreedKey, true);

        // The flag is written before leaving; navigation then goes back off this screen before the
        // calculator route is opened.
        settings.navigateBack();

        // Open the load calculator
        settings.navigateTo("traileringloadcalculator/show");
    }

    @Override
    public final void onNegative() {
        settings.navigateBack();
    }

    //region LegalTermsListener implementation
    @Override public final void onBackOrDecline() { settings.navigateBack(); }
    @Override public final void onLater() { settings.navigateBack(); }
    @Override public final String getDisclaimerTitle() {
        // String.valueOf turns a null app name into the text "null" instead of failing; the name
        // fills the calculator warnings title template.
        String appName = String.valueOf(appInfo.getAppName());
        return host.getFormattedString(R.string.terms_label_calculator_warnings, new String[]{appName});
    }
    //endregion

}
