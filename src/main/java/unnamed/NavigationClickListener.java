/*
 * Click handler for the header's navigation button that closes the host activity's flow through
 * the owning HeaderFragment's closeFlow.
 */
package unnamed;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    private final HeaderFragment owner;
    private final MainActivityHost activity;

    NavigationClickListener(HeaderFragment owner, MainActivityHost activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.closeFlow(activity);
    }
}
