package unnamed;

import android.os.Bundle;

import com.gm.gemini.model.CategoryCode;

/**
 * Presenter class for {@link PlanInfoFragment}.
 *
 */
public class PlanInfoPresenter {
    protected PlanInfoListener listener;

    public interface PlanInfoListener {
        /**
         * Set focus on the safety InfoBlock.
         */
        void focusSafetyBlock();

        /**
         * Set focus on the data InfoBlock.
         */
        void focusDataBlock();

        /**
         * Clear the arguments once the category has been handled.
         */
        void clearArguments();
    }

    /**
     * The listener is stored even when there is no category, so subclasses can use it from their
     * hooks.
     */
    public void dispatchCategory(final PlanInfoListener listener, final Bundle arguments) {
        this.listener = listener;

        // The value under the key must be a non-null CategoryCode, since switching on null throws
        // NullPointerException.
        if (arguments != null && arguments.containsKey("CategoryCode"))
        {
            final CategoryCode code = (CategoryCode) arguments.get("CategoryCode");
            switch (code) {
                case UFR:
                    this.listener.focusSafetyBlock();
                    break;
                case DATA:
                case DATA_NBM:
                    this.listener.focusDataBlock();
                    break;
                case MYBRAND:
                    onBrandCategory();
                    break;
                default:
                    // No op.
            }

            // Arguments are cleared after any code, including ones with no case, so the same
            // category is handled at most once.
            this.listener.clearArguments();
        }
    }

    /**
     * Hook for MYBRAND, which does nothing by default.
     */
    protected void onBrandCategory() { }
}
