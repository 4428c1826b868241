/*
 * Routes a tap on the recall card to "vehicleRecall/NaSa/show" in the NA or SA region and to
 * "recall/eu/show" otherwise; both keys are registered in
 * RecallDashboardCard.initializeSupportedRoutes.
 */
package unnamed;

import android.view.View;

import com.gm.gemini.model.Region;

final class RecallCardClickListener implements View.OnClickListener {

    private final RecallDashboardCard card;

    RecallCardClickListener(RecallDashboardCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // Read at click time; injectCard fills these during the card's onCreated.
        final RecallDependencies dependencies = card.dependencies;
        if (dependencies.regionChecker.isRegion(Region.NA) ||
                dependencies.regionChecker.isRegion(Region.SA)) {
            dependencies.router.navigate("vehicleRecall/NaSa/show");
        } else {
            dependencies.router.navigate("recall/eu/show");
        }
    }
}
