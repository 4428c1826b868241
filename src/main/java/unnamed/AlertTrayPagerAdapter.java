/*
 * Adapts the sorted view list of alerts to a view pager, where each page is one of the list's
 * views added to and removed from the container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.PagerAdapter;

public final class AlertTrayPagerAdapter extends PagerAdapter {
    public final SortedViewList alertTrayModel;

    public AlertTrayPagerAdapter(SortedViewList sortedViewList) {
        this.alertTrayModel = sortedViewList;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        View view = this.alertTrayModel.get(i);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    // POSITION_NONE: pages are rebuilt after every data change
    @Override
    public final int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public final int getCount() {
        // A null model yields no pages instead of throwing.
        if (this.alertTrayModel != null) {
            return this.alertTrayModel.size();
        }
        return 0;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Empty titles leave linked tabs without text.
        return "";
    }
}
