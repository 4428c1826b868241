/*
 * Opens the learn-more screen on a click by handing a fixed route to the navigator of the
 * GarageActions' presenter.
 */
package unnamed;

import android.view.View;

final class LearnMoreClickListener implements View.OnClickListener {
    private final GarageActions presenter;

    @Override
    public final void onClick(View v) {
        this.presenter.presenter.navigator.navigateToUrl("garage/showLearnMore");
    }

    LearnMoreClickListener(GarageActions presenter) {
        this.presenter = presenter;
    }
}
