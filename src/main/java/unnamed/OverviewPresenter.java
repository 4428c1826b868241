/*
 * Prepares the program overview texts once, at construction. Four strings are formatted with the
 * current make label resource id as their argument, two IDE strings are resolved plainly, and all
 * six are kept in public fields for the view. formatText passes date text through the value
 * formatter.
 */
package unnamed;


public final class OverviewPresenter {

    private final SmartDriverValueFormatter scoreCalculator;
    public final DiscountMenuResolver repository;
    public final StringResolver resources;
    public final Navigator navigator;
    public final SmartDriverDataHelper state;

    public OverviewView view;

    public String programTitle;
    public String description;
    public String overviewSmartDriver;
    public String legalSmartDriver;
    public String overviewIde;
    public String legalIde;

    public OverviewPresenter(StringResolver resources, SmartDriverDataHelper state, SmartDriverValueFormatter scoreCalculator, DiscountMenuResolver repository, Navigator navigator, AppSettings2 settings) {
        this.resources = resources;
        this.state = state;
        this.scoreCalculator = scoreCalculator;
        this.repository = repository;
        this.navigator = navigator;

        // The make label resource id is read only once, so the texts do not follow a later make
        // change until a new presenter is built.
        int currentCarDetails = settings.getCurrentMakeLabelResId();

        this.overviewSmartDriver = getFormattedString(R.string.smart_driver_terms_conditions_overview_smart_driver, currentCarDetails);
        this.programTitle = getFormattedString(R.string.smart_driver_program_overview_sd_title, currentCarDetails);
        this.description = getFormattedString(R.string.smart_driver_terms_conditions_description, currentCarDetails);
        this.legalSmartDriver = getFormattedString(R.string.smart_driver_terms_conditions_legal_smart_driver, currentCarDetails);

        // These two strings take no make argument.
        this.overviewIde = getString(R.string.smart_driver_terms_conditions_overview_ide);
        this.legalIde = getString(R.string.smart_driver_terms_conditions_legal_ide);
    }

    public interface OverviewView {
        void showContent();
        void showTitle(String title);
        void showSections(String... text);
        void showLegal(String text);
        void showOverview(String text);
        void showIdeLegal(String text);
        void showIdeOverview(String text);
        void showProgramOverview(String overview);
    }

    public final String formatText(String str) {
        // Delegates to SmartDriverValueFormatter.formatDate, so the result depends on that method.
        return this.scoreCalculator.formatDate(str);
    }

    private String getString(int msgId) {
        return this.resources.getString(msgId);
    }

    private String getFormattedString(int msgId, int...looseAmount) {
        // The int varargs go to the resolver as resource-id arguments, the same way as the make
        // label above.
        return this.resources.getString(msgId, looseAmount);
    }

}// end
