package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plan info block of the account's plan screens for the connected-services or data category,
 * chosen by the block's id; its presenter fills it from the vehicle's marketing category.
 */
public class BrandPlanInfoBlock extends PlanInfoBlock {
    public BasePlanPresenter presenter;

    public BrandPlanInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        ComponentRegistry.getInstance().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.bindView(this);
    }
}
