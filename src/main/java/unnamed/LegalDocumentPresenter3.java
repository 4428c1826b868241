/*
 * Holds the collaborators for a legal document screen: the settings, string resolver, value
 * formatter and menu resolver are fixed at construction, while view is a public field set from
 * outside. The view contract covers a subject line, a body and an HTML location.
 */
package unnamed;

public final class LegalDocumentPresenter3 {

     public LegalDocumentView view;
     public final AppSettings2 settings;
     public final StringResolver resources;
     public final SmartDriverValueFormatter scoreCalculator;
     public final DiscountMenuResolver repository;

    public LegalDocumentPresenter3(AppSettings2 settings, StringResolver resources, SmartDriverValueFormatter scoreCalculator, DiscountMenuResolver repository) {
        this.settings = settings;
        this.resources = resources;
        this.scoreCalculator = scoreCalculator;
        this.repository = repository;
    }

    public interface LegalDocumentView {
        void showSubject(String subjectLine);
        void showBody(String body);
        void showHtml(String url);
    }

}// end
