/*
 * Dashboard card that pages through alert views with a view pager and tab strip, driven by a
 * presenter. The constructor inflates the layout, takes a presenter from the pager plugin's static
 * injector, binds itself as the presenter's view and registers the presenter on the event bus;
 * detaching from the window unregisters it. The presenter then calls back into hideTabs, showTabs,
 * removeCurrentPage and hideView.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.plugin_common_resources.DashboardCardView;

public final class AlertTrayView extends DashboardCardView implements AlertTrayPresenter.View {
    public AlertTrayPresenter presenter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AlertTrayPagerAdapter pagerAdapter;

    public AlertTrayView(Context context) {
        this(context, (byte) 0);
    }

    private AlertTrayView(Context context, byte b) {
        this(context, '\0');
    }

    private AlertTrayView(Context context, char c) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.alert_tray_pager, this);
        // Needs the plugin's onCreated to have run, or the injector is null.
        AlertTrayPager.getInjector().injectAlertTrayView(this);
        this.viewPager = (ViewPager) findViewById(R.id.alertViewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        AlertTrayPresenter alertTrayPresenter = this.presenter;
        alertTrayPresenter.view = this;
        // setupViewPager shows tabs unconditionally; updateVisibility then hides them again when
        // there are zero or one alerts.
        setupViewPager(alertTrayPresenter.alertTrayModel);
        alertTrayPresenter.updateVisibility();
        if (!alertTrayPresenter.eventBus.isRegistered(alertTrayPresenter)) {
            alertTrayPresenter.eventBus.register(alertTrayPresenter);
        }
    }

    @Override
    public final void hideView() {
        this.tabLayout.removeAllTabs();
        setVisibility(View.GONE);
    }

    @Override
    public final void hideTabs() {
        this.tabLayout.removeAllTabs();
        this.tabLayout.setVisibility(View.GONE);
    }

    @Override
    public final void removeCurrentPage() {
        // Steps forward before removing, then returns to the old index, which now holds the next
        // page; e.g. with pages A, B, C and B shown, the pager moves to C, B is removed, and index
        // 1 then shows C.
        int currentItem = this.viewPager.getCurrentItem();
        this.viewPager.setCurrentItem(currentItem + 1);
        AlertTrayPagerAdapter alertTrayPagerAdapter = this.pagerAdapter;
        if (alertTrayPagerAdapter.alertTrayModel.size() > 0) {
            alertTrayPagerAdapter.alertTrayModel.remove(currentItem);
            alertTrayPagerAdapter.notifyDataSetChanged();
            this.viewPager.setCurrentItem(currentItem);
        }
    }

    @Override
    public final void setupViewPager(SortedViewList sortedViewList) {
        this.pagerAdapter = new AlertTrayPagerAdapter(sortedViewList);
        this.viewPager.setAdapter(this.pagerAdapter);
        showTabs();
    }

    @Override
    public final void showTabs() {
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AlertTrayPresenter alertTrayPresenter = this.presenter;
        if (alertTrayPresenter.eventBus.isRegistered(alertTrayPresenter)) {
            alertTrayPresenter.eventBus.unregister(alertTrayPresenter);
        }
    }
}
