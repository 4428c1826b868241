/*
 * Collects a RecentNavItemView's title, subtitle, icon and divider and arrow flags, then applies
 * them in build. RecentNavAdapter fills the fields directly or through setTitleRes.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import android.view.View;

public final class RecentItemBuilder {
    private final StringResolver textProvider;
    String title;
    String subtitle;
    boolean showDivider;
    boolean showArrow;
    int icon;

    public RecentItemBuilder(StringResolver textProvider) {
        this.textProvider = textProvider;
    }

    public final RecentItemBuilder setTitleRes(int titleRes) {
        title = textProvider.resolve(titleRes);
        return this;
    }

    public final RecentNavItemView build(Context context) {
        // A missing title throws NullPointerException before any view is created.
        Preconditions.checkNotNull(title);
        RecentNavItemView view = new RecentNavItemView(context);
        view.icon.setImageResource(icon);
        view.line1.setText(title);
        if (subtitle != null) {
            view.line2.setText(subtitle);
        } else {
            // GONE removes the second line's space, so a title-only row collapses to one line.
            view.line2.setVisibility(View.GONE);
        }
        view.divider.setVisibility(this.showDivider ? View.VISIBLE : View.GONE);
        view.sendArrow.setVisibility(this.showArrow ? View.VISIBLE : View.GONE);
        return view;
    }
}
