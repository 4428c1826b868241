/*
 * NBM plan variant of PlanInfoFragment. Besides the base class's safety and data blocks, it finds
 * the connected info block and implements focusConnectedInfo, which NbmPlanInfoPresenter calls for
 * the MYBRAND category.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.gm.gemini.plugin_common_resources.InfoBlock;

/**
 * Provides info for NBM plans.
 *
 */
public class NbmPlanInfoFragment extends PlanInfoFragment implements NbmPlanInfoPresenter.NbmPlanInfoListener {
    public NbmPlanInfoPresenter presenter;
    private InfoBlock connectedInfoBlock;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The base call finds the safety and data blocks before the connected block is looked up
        // here.
        super.onViewCreated(view, savedInstanceState);

        final int connectedInfoId = R.id.brand_connected_info_block;
        connectedInfoBlock = (InfoBlock) view.findViewById(connectedInfoId);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_account_nbm_plan_info;
    }

    @Override
    protected final void injectDependencies() {
        ComponentRegistry.getInstance().inject(this);
    }

    @Override
    public final PlanInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void focusConnectedInfo() {
        // Works only after onViewCreated has set connectedInfoBlock.
        connectedInfoBlock.requestFocus();
    }
}
