/*
 * Shared base for the plan info screens. Layout, injection and presenter come from subclasses,
 * while this class finds the safety and data blocks and implements the focus callbacks. In
 * onActivityCreated it injects first and then asks the presenter to dispatch the category from the
 * fragment's arguments, which the presenter can clear through clearArguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.InfoBlock;

/**
 * Base class which implements common behavior for Fragments implementing
 * the PlanInfo feature.
 *
 * This class hooks up the lifecycle callbacks to the given
 * Presenter.
 *
 */
public abstract class PlanInfoFragment extends Fragment implements PlanInfoPresenter.PlanInfoListener {
    private InfoBlock safetyInfoBlock;
    private InfoBlock dataInfoBlock;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataInfoBlock = (InfoBlock) view.findViewById(R.id.brand_data_info_block);
        safetyInfoBlock = (InfoBlock) view.findViewById(R.id.onstar_safety_and_security_info_block);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Subclass injection fills the presenter, so it has to run before getPresenter is called.
        injectDependencies();
        // The presenter reads the CategoryCode from these arguments and may call back into the
        // focus methods.
        getPresenter().dispatchCategory(this, getArguments());
    }

    @Override
    public final void focusSafetyBlock() {
        safetyInfoBlock.requestFocus();
    }

    @Override
    public final void focusDataBlock() {
        dataInfoBlock.requestFocus();
    }

    /**
     * Clearing the arguments means a later onActivityCreated finds no category and does not move
     * focus again.
     */
    @Override
    public final void clearArguments() {
        setArguments(null);
    }

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    protected abstract PlanInfoPresenter getPresenter();
}
