package unnamed;

/**
 * The presenter for the driving summary screen. It only keeps track of the view
 * that is displayed and updated.
 */

public final class DrivingSummaryPresenter {
    public DrivingSummaryView listener;

    /**
     * Implemented by the summary view. Lifecycle states arrive as separate calls, and each
     * statistic setter takes a string ready to display.
     */
    public interface DrivingSummaryView {
        void onStart();
        void onScoreChanged(int scoreIndex);
        void onShowDetails();
        void onHideDetails();
        void onLoadComplete();
        void onError();
        void onReset();
        void setAverageFuelEconomy(String avgFuelEconomy);
        void setAverageSpeed(String avgSpeed);
        void setHardAccelerationCount(String numHardAccelerations);
        void setHardBrakeCount(String numHardBreaks);
        void setLateNightMilesDrivenPercentage(String lateNightDrivingPercentage);
        void setSpeedOverThreshold(String numSpeedOverThreshold);
        void setTotalMilesDriven(String milesDriven);
    }
}
