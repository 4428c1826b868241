package com.gm.gemini.model;

/**
 * How a month's driving score ranks against other drivers, as percentile texts; a percentile is
 * null when the service has none.
 */
public interface DrivingBehaviorScoreComparison {

    /** Among all drivers in the program. */
    String getOverallPercentile();

    /** Among drivers of the same make and model. */
    String getModelWisePercentile();

    /** Among drivers in the same state. */
    String getStateWisePercentile();
}
