package unnamed;

/**
 * Presenter class for {@link NbmPlanInfoFragment}.
 *
 */
public final class NbmPlanInfoPresenter extends PlanInfoPresenter {
    public interface NbmPlanInfoListener extends PlanInfoListener {
        /**
         * Set focus on the connected car InfoBlock.
         */
        void focusConnectedInfo();
    }

    @Override
    protected final void onBrandCategory() {
        // The cast requires the listener to implement NbmPlanInfoListener. Any other
        // PlanInfoListener throws ClassCastException.
        final NbmPlanInfoListener nbmListener = (NbmPlanInfoListener) listener;
        nbmListener.focusConnectedInfo();
    }
}
