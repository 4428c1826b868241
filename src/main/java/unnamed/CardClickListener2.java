/*
 * Click handler for the roadside card view that asks the card's injected router to navigate to the
 * route RoadsideDashboardCard maps to RoadsideScreen.
 */
package unnamed;

import android.view.View;

final class CardClickListener2 implements View.OnClickListener {
    private final RoadsideDashboardCard card;

    @Override
    public final void onClick(View view) {
        this.card.dependencies.router.navigate("allstateroadsideassistance/show");
    }

    CardClickListener2(RoadsideDashboardCard roadsideDashboardCard) {
        this.card = roadsideDashboardCard;
    }
}
