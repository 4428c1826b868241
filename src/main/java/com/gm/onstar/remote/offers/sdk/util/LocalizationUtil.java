package com.gm.onstar.remote.offers.sdk.util;

import com.gm.onstar.remote.offers.sdk.interfaces.AccountDetailsProvider;

import java.util.Locale;

/**
 * Distance conversions and short distance texts for offers.
 */
public final class LocalizationUtil {

    public enum Unit {
        MILE(1.609344),
        KILOMETER(1.0);

        private final double kilometers;

        Unit(double kilometers) {
            this.kilometers = kilometers;
        }
    }

    private LocalizationUtil() {
    }

    public static double convert(double value, Unit from, Unit to) {
        return value * from.kilometers / to.kilometers;
    }

    /**
     * One decimal and the unit abbreviation, such as "3.2 mi" or "5.1 km". Without an account,
     * miles are used in the United States, the United Kingdom, Liberia and Myanmar and
     * kilometres elsewhere.
     */
    public static String getDistanceAbbrev(double meters, AccountDetailsProvider accountDetailsProvider) {
        final boolean metric;
        if (accountDetailsProvider != null) {
            metric = accountDetailsProvider.isMetric();
        } else {
            final String country = Locale.getDefault().getCountry();
            metric = !("US".equals(country) || "GB".equals(country) || "LR".equals(country) || "MM".equals(country));
        }
        final double kilometers = meters / 1000.0;
        if (metric) {
            return String.format(Locale.getDefault(), "%.1f km", kilometers);
        }
        return String.format(Locale.getDefault(), "%.1f mi", convert(kilometers, Unit.KILOMETER, Unit.MILE));
    }
}
