/*
 * Registers the accident-report feature as a dashboard card plugin. It supplies an id, title, icon
 * and card style, and maps the "accident-report/show" route to AccidentReportFragment. It builds a
 * card view whose click navigates to that route, and the card is offered only when the region
 * entitlement reports the EU region. onCreated must run before the other callbacks: it captures
 * the inflater, router, quick-view controller and string resolver from the host component, builds
 * the shared ReportComponent, injects this plugin and sets an account-retrieval preference flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.gemini.plugin_common_resources.QuickViewContainerLayout;
import dagger.internal.Preconditions;

public final class AccidentReportPlugin extends BaseCardPlugin implements PluginMarker {
    /**
     * Static, so the most recent onCreated replaces it for every caller of getComponent; it is
     * null until onCreated has run.
     */
    private static ReportComponent component;

    RouterHolder reportRouterHolder;
    RegionResolver regionEntitlement;
    PreferenceStore omnibusPrefs;

    private StringResolver resourceUtil;
    private LayoutInflater layoutInflater;
    private QuickViewCallbacks quickViewController;

    @Override
    public String getId() {
        return "accident-report";
    }

    @Override
    public String getTitle() {
        return resourceUtil.getString(R.string.dashboard_label_title_accident_report);
    }

    @Override
    public int getDashboardCardStyle() {
        return CardStyles.getStyle(false);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_accidentreport;
    }

    @Override
    public void initializeSupportedRoutes() {
        supportedRoutesMap.put("accident-report/show", AccidentReportFragment.class);
    }

    @Override
    public View getDashboardCardView() {
        QuickViewContainerLayout view = (QuickViewContainerLayout) layoutInflater.inflate(
                R.layout.accident_report_dashboard_card, null, false);
        view.setQuickViewController(quickViewController);
        view.setDragEnabled(false);
        view.getDashboardView().setOnClickListener(new DashboardClickListener(this));
        return view;
    }

    @Override
    public boolean canShowDashboardCardView() {
        // Depends on regionEntitlement, which only the inject call in onCreated sets, so calling
        // this before onCreated throws NullPointerException.
        return regionEntitlement.isRegion(Region.EU);
    }

    @Override
    public void onCreated(VehicleComponent2 component) {
        Navigator router = component.getRouter();
        layoutInflater = component.getLayoutInflater();
        reportRouterHolder = new RouterHolder(router);
        quickViewController = component.getQuickViewController();
        resourceUtil = component.getResourceUtil();

        ReportComponentImpl.Builder builder = new ReportComponentImpl.Builder((byte) 0);
        builder.appComponent = Preconditions.checkNotNull(component);
        // A freshly built Builder has no module, so a new default ReportModule is created here.
        if (builder.reportModule == null) {
            builder.reportModule = new ReportModule();
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
        }
        AccidentReportPlugin.component = new ReportComponentImpl(builder, (byte) 0);
        // Injection fills regionEntitlement and omnibusPrefs, so the putBoolean below must come
        // after it or omnibusPrefs is still null.
        AccidentReportPlugin.component.inject(this);
        omnibusPrefs.putBoolean("prefs-is-accept-account-retrieval", true);
    }

    public static ReportComponent getComponent() {
        return component;
    }
}
