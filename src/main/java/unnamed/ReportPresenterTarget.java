package unnamed;

/**
 * Receives the accident report presenter and its transition helper from the report component.
 */
public class ReportPresenterTarget {
    public TransitionHelper transitionHelper;
    public ReportPresenter reportPresenter;
}
