/*
 * Legacy plan variant of PlanInfoFragment: provides its own layout, injection and
 * LegacyPlanInfoPresenter to the base class's lifecycle.
 */
package unnamed;

/**
 * Provides info for legacy plans.
 *
 */
public class LegacyPlanInfoFragment extends PlanInfoFragment {
    public LegacyPlanInfoPresenter presenter;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_account_legacy_plan_info;
    }

    @Override
    protected final void injectDependencies() {
        ComponentRegistry.getInstance().inject(this);
    }

    @Override
    protected final PlanInfoPresenter getPresenter() {
        return presenter;
    }
}
