/*
 * Dashboard card click handler that navigates to the "ownermanual/show" route, which
 * OwnerManualPlugin maps to OwnerManualFragment.
 */
package unnamed;

import android.view.View;

final class OwnerManualClickListener implements View.OnClickListener {
    private final OwnerManualPlugin plugin;

    @Override
    public final void onClick(View view) {
        plugin.dependencies.bus.navigate("ownermanual/show");
    }

    OwnerManualClickListener(OwnerManualPlugin ownerManualPlugin) {
        plugin = ownerManualPlugin;
    }
}
