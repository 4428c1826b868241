/*
 * Turns Wi-Fi data usage into display values. It reads the lazily created usage model for the
 * remaining text and the remaining-to-available ratio, and checks the vehicle's "dataUsage"
 * request for an out-of-data failure. It then classifies the plan type from marketing dates, that
 * failure, remaining data and region. The marketing property is fetched from its provider on first
 * use and then cached.
 */
package unnamed;

import com.gm.gemini.model.FailureType;
import com.gm.gemini.model.Quantity;
import com.gm.gemini.model.Region;
import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.VehicleRequestState;
import com.gm.gemini.model.WifiMarketingProperty;
import dagger.Lazy;
import javax.inject.Provider;

public final class DataUsagePresenter2 {

    /**
     * A dagger Lazy builds the model on the first get and returns the same instance after that, so
     * the values here change only when that model is refreshed.
     */
    final Lazy<DataUsageModel> dataUsageProvider;

    final TimeFormatter formatter;

    final DataServiceEntitledCondition tracker;

    WifiMarketingProperty marketingProperty;

    final Provider<WifiMarketingProperty> marketingPropertyProvider;

    final StringResolver resources;

    private final RegionResolver regionProvider;

    private final DataManager vehicleData;

    public DataUsagePresenter2(
            RegionResolver regionProvider, DataServiceEntitledCondition tracker,
            TimeFormatter formatter, DataManager vehicleData,
            Lazy<DataUsageModel> dataUsageProvider, StringResolver resources,
            Provider<WifiMarketingProperty> marketingPropertyProvider
    ) {
        this.tracker = tracker;
        this.regionProvider = regionProvider;
        this.marketingPropertyProvider = marketingPropertyProvider;
        this.formatter = formatter;
        this.vehicleData = vehicleData;
        this.dataUsageProvider = dataUsageProvider;
        this.resources = resources;
    }

    /**
     * After the first non-null fetch, the cached property is reused, and later changes seen by the
     * provider are ignored.
     */
    final WifiMarketingProperty getMarketingProperty() {
        if (this.marketingProperty == null)
            this.marketingProperty = this.marketingPropertyProvider.get();
        return this.marketingProperty;
    }

    /**
     * A valid remaining value is formatted with a precision argument of 1 and its own unit, for
     * example 1.5 with "GB".
     */
    final String formatRemaining() {
        Quantity remaining = this.dataUsageProvider.get().remaining;
        if (DataUsageModel.isValid(remaining)) {
            String timeValue = TimeFormatter.formatNumber(
                    remaining.getValue(), 1
            );
            return this.formatRemainingText(timeValue, remaining.getUnitOfMeasure());
        }
        // An invalid or missing value shows the dashes placeholder with an empty unit in the same
        // template.
        return this.formatRemainingText(this.resources.getString(R.string.global_dynamic_dashes), "");
    }

    /**
     * Returns -1 when either quantity is invalid. When the units differ, the GB side is multiplied
     * by 1024. For example, 512 MB remaining of 2 GB gives 512/(2*1024) = 0.25, and 1 GB remaining
     * of 512 MB gives 1024/512 = 2.0. An available value of zero yields an infinite or NaN ratio
     * under double division.
     */
    public final float getRemainingRatio() {
        DataUsageModel dataUsageModel = this.dataUsageProvider.get();
        boolean validAvailable = DataUsageModel.isValid(dataUsageModel.available),
                validRemaining = DataUsageModel.isValid(dataUsageModel.remaining);
        double ratio = -1.0;
        if (validAvailable && validRemaining)
            if (dataUsageModel.available.getUnitOfMeasure()
                    .equalsIgnoreCase(dataUsageModel.remaining.getUnitOfMeasure()))
                ratio = dataUsageModel.remaining.getValue() / dataUsageModel.available.getValue();
            else if (dataUsageModel.available.getUnitOfMeasure().equalsIgnoreCase("GB"))
                ratio = dataUsageModel.remaining.getValue()
                        / (dataUsageModel.available.getValue() * 1024.0);
            else
                ratio = (dataUsageModel.remaining.getValue() * 1024.0)
                        / dataUsageModel.available.getValue();
        // The double is narrowed to float, so a -1 sentinel stays exactly -1.
        return (float) ratio;
    }

    /**
     * The date string is parsed first and then rendered in the date-only format.
     */
    final String formatDate(String dateString) {
        return formatter.format(DateParser.parse(dateString), TimeFormatter.TimeFormat.DATE_STRING_FORMAT);
    }

    final String formatRemainingText(String value, String unit) {
        return String
                .format(this.resources.getString(R.string.wifi_label_data_remaining), value, unit);
    }

    /**
     * True only when the request exists, its state is FAILED, its failure type is ONSFAILURE and
     * its ONS code is 119.
     */
    public final boolean isOutOfDataFailure() {
        VehicleRequest request = this.vehicleData
                .getVehicleRequest(this.vehicleData.getVehicle(), "dataUsage");
        // The null check comes first, and the constant is the receiver of equals, so a null
        // failure type gives false rather than an exception.
        return (request != null) && request.getRequestState().equals(VehicleRequestState.FAILED)
                && FailureType.ONSFAILURE.equals(request.getFailureType())
                && request.getOnsCode() != null && request.getOnsCode().intValue() == 119;
    }

    /**
     * The checks run in order: the out-of-data failure wins, then a replenish date, then a
     * good-thru date with non-zero remaining, then the EU region. A plan with a replenish date in
     * the EU is therefore "RECURRING". A remaining value of -1 counts as non-zero here.
     */
    final String getPlanType() {
        String goodThruDate = getMarketingProperty().getGoodThruDate(),
                replenishDate = this.getMarketingProperty().getReplenishDate();
        Quantity remaining = this.dataUsageProvider.get().remaining;
        if (this.isOutOfDataFailure())
            return "CRU_ACCOUNT";
        else if (replenishDate != null)
            return "RECURRING";
        else if (goodThruDate != null && remaining != null && remaining.getValue() != 0.0)
            return "NON_RECURRING";
        else if (this.regionProvider.getRegion() == Region.EU)
            return "EUROPE";
        else
            return "NONE";
    }

}
