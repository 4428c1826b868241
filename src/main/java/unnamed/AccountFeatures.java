package unnamed;

/**
 * What the diagnostic notifications screen is given by its component: its presenter, the
 * combiner of its views' change streams and the context resources for its dialogs.
 */
public class AccountFeatures {
    public DiagnosticNotificationsPresenter presenter;
    public ViewChangeObservableCombiner changeObservables;
    public ContextResources contextResources;
}
