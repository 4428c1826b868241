/*
 * Builds key/value MetricInput lists for login, vehicle operation, ownership prompt and legal
 * acceptance metrics. Each builder assigns a new list to the static metricsList and fills it
 * through addMetric, which drops empty values and any key already present, then returns that list.
 * Because the list is shared static state, builds must not overlap: a second build started during
 * the first replaces the list the first is still filling. The ownership and legal builders add
 * only entries not yet marked as sent to the back office.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.LegalAcceptance;
import com.gm.gemini.model.VehicleOwnershipResponse;

import java.util.ArrayList;
import java.util.Locale;
import org.joda.time.DateTime;

class MetricsBuilder {
    /**
     * Each build assigns a new list here, so a list returned earlier is not touched by later
     * builds.
     */
    private static ArrayList<MetricInput> metricsList;

    static ArrayList<MetricInput> buildLoginMetrics(Account account, DeviceInfo deviceInfo) {
        metricsList = new ArrayList<>();
        addMetric("onstarAccount", account.getAccountNumber());
        addMetric("appVersion", deviceInfo.getAppVersion());
        addMetric("operatingSystem", deviceInfo.getOperatingSystem());
        addMetric("deviceMake", deviceInfo.getDeviceMake());
        addMetric("deviceModel", deviceInfo.getDeviceModel());
        // The boolean DemoMode flag becomes "true" or "false", which is never empty, so this key
        // is always present.
        addMetric("keepSignedInFlag", String.valueOf(DemoMode.getInstance().enabled));
        addMetric("deviceId", deviceInfo.getDeviceId());
        addMetric("carrier", deviceInfo.getCarrier());
        addMetric("deviceName", deviceInfo.getDeviceName());
        addMetric("username", account.getUsername());
        return metricsList;
    }

    static ArrayList<MetricInput> buildOperationMetrics(Account account, DeviceInfo deviceInfo, String vin, BleProtocol bleProtocol) {
        metricsList = new ArrayList<>();
        Locale locale = Locale.getDefault();
        addMetric("errorCode", bleProtocol.errorCode);
        addMetric("operationStep", bleProtocol.operationStep);
        // Times are rendered by DateFormats.format; if the result is empty the key is skipped like
        // any other empty value.
        addMetric("requestTime", DateFormats.format(bleProtocol.requestTime));
        addMetric("responseTime", DateFormats.format(bleProtocol.responseTime));
        addMetric("rssiSend", bleProtocol.rssiSend);
        addMetric("rssiReceive", bleProtocol.rssiReceive);
        addMetric("operation", bleProtocol.operation);
        addMetric("status", bleProtocol.status);
        addMetric("smrfVersion", bleProtocol.smrfVersion);
        addMetric("operationDetail", bleProtocol.operationDetail);
        // String.valueOf of a boolean is never empty, so autoRetry and, further down, kmsiState
        // are always added.
        addMetric("autoRetry", String.valueOf(bleProtocol.autoRetry));
        addMetric("locale", locale.toString());
        addMetric("vin", vin);
        addMetric("onstarAccount", account.getAccountNumber());
        addMetric("appVersion", deviceInfo.getAppVersion());
        addMetric("operatingSystem", deviceInfo.getOperatingSystem());
        addMetric("deviceMake", deviceInfo.getDeviceMake());
        addMetric("deviceModel", deviceInfo.getDeviceModel());
        addMetric("kmsiState", String.valueOf(DemoMode.getInstance().enabled));
        addMetric("deviceId", deviceInfo.getDeviceId());
        addMetric("carrier", deviceInfo.getCarrier());
        addMetric("username", account.getUsername());
        return metricsList;
    }

    static ArrayList<MetricInput> buildOwnershipMetrics(AccountManager accountManager) {
        metricsList = new ArrayList<>();
        VehicleOwnershipResponse response = accountManager.getOwnershipResponse();
        // No response, or one already sent, adds nothing, and the empty list is still returned.
        if (!(response == null || response.isSentToBackOffice())) {
            String timestamp = formatTime(response.getTimestamp());
            addMetric("ownershipPromptResponse", response.getOwnershipConfirmationResponse());
            addMetric("ownershipPromptTimestamp", timestamp);
            // vin is added only while a vehicle is selected, but its value comes from the
            // ownership response, not from that vehicle.
            if (accountManager.getSelectedVehicle() != null) {
                addMetric("vin", response.getVinProtected());
            }
        }
        return metricsList;
    }

    static ArrayList<MetricInput> buildLegalMetrics(AccountManager accountManager) {
        metricsList = new ArrayList<>();
        // Uses the same country code and default-locale language as LegalAcceptanceSyncer does
        // when it marks acceptances as sent.
        for (LegalAcceptance legalAcceptance : accountManager.getLegalAcceptancesByLanguage(accountManager.getCountryCode(), Locale.getDefault().getLanguage())) {
            if (!legalAcceptance.isSentToBackOffice()) {
                String country = legalAcceptance.getLanguage() + "_" + legalAcceptance.getCountry();
                String docType = legalAcceptance.getDocType();
                String formatTime = formatTime(legalAcceptance.getTimestamp());
                // Keys come from the document type, so docType "terms" gives "termsVersion" and
                // "termsAcceptanceTimestamp". Because repeated keys are dropped, only the first
                // unsent acceptance's locale is kept, and a second acceptance with the same
                // docType adds nothing.
                addMetric("locale", country);
                addMetric(docType + "Version", legalAcceptance.getVersion());
                addMetric(docType + "AcceptanceTimestamp", formatTime);
            }
        }
        return metricsList;
    }

    private static String formatTime(long timestamp) {
        // The long is read as epoch milliseconds by the Joda DateTime constructor and printed with
        // TIMESTAMP_FORMAT.
        return DateFormats.TIMESTAMP_FORMAT.print(new DateTime(timestamp));
    }

    // Skips empty values and keys that are already present
    private static void addMetric(String key, String value) {
        if (!StringUtils.isEmpty(value)) {
            MetricInput metricInput = new MetricInput();
            metricInput.key = key;
            metricInput.value = value;
            MetricsBuilder.class.getName();
            new StringBuilder(" Log Metric Key --> ").append(key).append(" Log Metric Value --> ").append(value);
            if (!hasMetricKey(key)) {
                metricsList.add(metricInput);
            }
        }
    }

    private static boolean hasMetricKey(String key) {
        for (MetricInput metricInput : metricsList) {
            // Keys are compared with equals, so matching is case-sensitive: "VIN" and "vin" count
            // as different keys.
            if (metricInput.key.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
