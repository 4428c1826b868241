/*
 * Opens the full-screen assistance page when the dashboard card is tapped, by navigating to
 * "assistance/show", the route AssistDashboardCard maps to AssistFragment.
 */
package unnamed;

import android.view.View;

final class AssistCardClickListener
    implements View.OnClickListener
{

    private final AssistDashboardCard card;

    @Override
    public final void onClick(View view)
    {
        card.router.router.navigateTo("assistance/show");
    }

    AssistCardClickListener(AssistDashboardCard assistdashboardcard)
    {
        card = assistdashboardcard;
    }
}
