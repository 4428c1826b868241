package unnamed;

/**
 * Creates a new FlowCompletion on every get, taking each dependency from its provider at that
 * moment.
 */
public final class FlowCompletionFactory implements gbd<FlowCompletion> {
    private final ghs<TermsNavigator> busProvider;
    private final ghs<NavBar> refreshProvider;
    private final ghs<gbh> eventBusProvider;

    public FlowCompletionFactory(ghs<TermsNavigator> busProvider, ghs<NavBar> refreshProvider, ghs<gbh> eventBusProvider) {
        this.busProvider = busProvider;
        this.refreshProvider = refreshProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        return new FlowCompletion(this.busProvider.get(), this.refreshProvider.get(), this.eventBusProvider.get());
    }
}
