/*
 * Stateless shared click listener for the light-test button; it opens the light sequence screen
 * through the plugin router.
 */
package unnamed;

import android.view.View;

final class LightSequenceClickListener implements View.OnClickListener {
    static final View.OnClickListener instance = new LightSequenceClickListener();

    private LightSequenceClickListener() {}

    @Override
    public final void onClick(View v) {
        TraileringDashboardPlugin.getPluginComponent().getRouter().navigateTo("traileringlightsequence/show");
    }
}
