package unnamed;

public final class BoltEvConditionProvider implements gbd<BoltEvCondition> {

    private final ghs<PropulsionTypeChecker> checkerProvider;

    public BoltEvConditionProvider(ghs<PropulsionTypeChecker> checkerProvider) {
        this.checkerProvider = checkerProvider;
    }

    @Override
    public final BoltEvCondition get() {
        return new BoltEvCondition(checkerProvider.get());
    }
}
