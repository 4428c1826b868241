/*
 * Extends the efficiency presenter with EV distance, total distance, an EV share for the circle
 * graph and spoken descriptions for both distances. The overridden showLifetime and showLastTrip
 * first let the base write the summary text. They then read distances from the EV-distance and
 * odometer sources and a ratio from the diagnostics reader.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

public final class EfficiencyPresenter extends EfficiencyInfoBlockPresenter {

    private EvDistanceSource evDistanceSource;
    private OdometerSource odometerSource;
    private final StringProvider stringProvider;
    private EfficiencyView view;
    private DiagnosticsReader reader;

    public EfficiencyPresenter(EventDispatcher eventbus, EfficiencySource efficiencysource, DiagnosticsReader diagnosticsreader, SummarySource summarysource, EvDistanceSource evdistancesource, OdometerSource odometersource, StringProvider stringprovider, ConnectionState connectionstate, FeatureStateCondition featurestatecondition, AccountManager accountmanager) {
        super(eventbus, efficiencysource, diagnosticsreader, summarysource, connectionstate, featurestatecondition, accountmanager);
        reader = diagnosticsreader;
        evDistanceSource = evdistancesource;
        odometerSource = odometersource;
        stringProvider = stringprovider;
    }

    public final void attach(EfficiencyView efficiencyview) {
        // Set before super.attach, because the base attach runs updateView. That reaches
        // setDetailsEnabled and the tab reselection, which calls the overrides below and writes to
        // this view.
        view = efficiencyview;
        super.attach(efficiencyview);
    }

    @Override
    protected final void showLifetime() {
        super.showLifetime();
        view.setEvDistance(evDistanceSource.getLifetimeDistance());
        view.setTotalDistance(odometerSource.getLifetimeText());
        // Lifetime share is lifetime EV distance over the odometer value.
        view.setEvPercentage(computeRatio(DiagnosticsElementKey.LIFETIME_EV_DISTANCE, DiagnosticsElementKey.ODOMETER));
        setContentDescriptions(evDistanceSource.getLifetimeDistance(), odometerSource.getLifetimeText());
    }

    @Override
    protected final void showLastTrip() {
        super.showLastTrip();
        view.setEvDistance(evDistanceSource.getLastTripDistance());
        view.setTotalDistance(odometerSource.getTripText());
        // Last-trip share is last-trip EV distance over the trip A odometer value.
        view.setEvPercentage(computeRatio(DiagnosticsElementKey.LAST_TRIP_EV_DISTANCE, DiagnosticsElementKey.ODOMETER_TRIP_A));
        setContentDescriptions(evDistanceSource.getLastTripDistance(), odometerSource.getTripText());
    }

    private double computeRatio(DiagnosticsElementKey diagnosticselementkey, DiagnosticsElementKey diagnosticselementkey1) {
        double d = reader.getNumericValue(diagnosticselementkey);
        double d1 = reader.getNumericValue(diagnosticselementkey1);
        // A total of zero or less yields 1.0 whatever the EV distance, so the graph draws full.
        if (d1 <= 0.0D)
        {
            return 1.0D;
        }
        // With a positive total, an EV distance of zero or less yields 0.0. Otherwise the plain
        // quotient is returned: 30 over 120 gives 0.25.
        if (d <= 0.0D)
        {
            return 0.0D;
        } else
        {
            return d / d1;
        }
    }

    private void setContentDescriptions(String s, String s1) {
        // Picks the miles label when the EV distance text contains "miles" in any case, otherwise
        // the km label, then appends the period label. Both descriptions use this one prefix, so
        // the total distance is labelled with the EV text's unit.
        String s2 = (new StringBuilder()).append(stringProvider.getString(s.toLowerCase().contains("miles") ? R.string.accessibility_label_miles_driven : R.string.accessibility_label_km_driven)).append(stringProvider.getString(R.string.accessibility_label_period)).toString();
        view.setElectricDistanceContentDescription((new StringBuilder()).append(s2).append(s).toString());
        view.setTotalDistanceContentDescription((new StringBuilder()).append(s2).append(s1).toString());
    }

    public interface EfficiencyView extends InfoBlockView {

        public abstract void setElectricDistanceContentDescription(String s);

        public abstract void setEvDistance(String s);

        public abstract void setEvPercentage(double d);

        public abstract void setTotalDistance(String s);

        public abstract void setTotalDistanceContentDescription(String s);
    }

}
