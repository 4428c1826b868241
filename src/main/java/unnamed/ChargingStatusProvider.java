/*
 * Turns the vehicle's charging diagnostics into display text and yes/no answers for charging
 * screens. Raw and formatted diagnostic values come through DiagnosticsValueFormatter, plug and
 * charge states come from PlugChargeStates, and localized text comes from StringResolver. Many
 * checks build on getPlugVoltageText, so they compare against the formatted voltage label rather
 * than a number. Estimated charge-end times pick a diagnostic key by matching that voltage against
 * key names, then adapt the raw 24-hour time to the device's clock setting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.gm.gemini.model.ChargeMode;
import com.gm.gemini.model.DayOfWeek;
import com.gm.gemini.model.DepartureTime;
import com.gm.gemini.model.DepartureTimeElement;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.onstar.sdk.enums.PriorityChargingStatus;

import java.util.ArrayList;
import java.util.List;

public final class ChargingStatusProvider {
    public final PlugChargeStates vehicleData;
    public final DiagnosticsValueFormatter formatter;
    public final StringResolver strings;
    public final EvDataAccessor evInfo;
    public final Context context;
    private final VehicleRequestChecker chargingService;

    public ChargingStatusProvider(final PlugChargeStates vehicleData,
                                  final DiagnosticsValueFormatter formatter,
                                  final StringResolver strings,
                                  final EvDataAccessor evData,
                                  final Context context,
                                  final VehicleRequestChecker chargingService) {
        this.vehicleData = vehicleData;
        this.formatter = formatter;
        this.strings = strings;
        this.evInfo = evData;
        this.context = context;
        this.chargingService = chargingService;
    }

    public String getPriorityChargingLabel() {
        final String status = formatter.getRawValue(DiagnosticsElementKey.PRIORITY_CHARGE_STATUS);
        // A missing status reads as disabled. A present one is parsed by
        // PriorityChargingStatus.valueOf, so a string that names no constant throws instead of
        // falling back.
        return status == null ?
                strings.getString(R.string.global_label_disabled) :
                PriorityChargingStatus.valueOf(status) == PriorityChargingStatus.ACTIVE ?
                        strings.getString(R.string.global_label_enabled) :
                        strings.getString(R.string.global_label_disabled);
    }

    public String getDashesText() {
        return strings.getString(R.string.global_dynamic_dashes);
    }

    public ChargeMode getChargeMode() {
        final DiagnosticsElement element = vehicleData.diagnostics.getElement(DiagnosticsElementKey.CHARGE_MODE);

        // An absent element and an empty value both map to UNKNOWN, which hasChargeMode treats as
        // no mode.
        if (element == null || TextUtils.isEmpty(element.getValue())) {
            return ChargeMode.UNKNOWN;
        }

        return ChargeMode.mapChargeModeStringToEnum(element.getValue());
    }

    public String getEstimatedChargeEnd() {
        // A plugged car that has finished charging shows dashes before any estimate key is read.
        if (isPlugged() && isChargingComplete()) {
            return getDashesText();
        }

        final String plugVoltage = formatter.getValue(DiagnosticsElementKey.EV_PLUG_VOLTAGE);
        String estimateTime = getDashesText();

        if (plugVoltage != null) {
            // The formatted voltage is matched as a substring of each key's constant name, so a
            // value of 240 skips EST_CHG_END_120V and selects EST_CHG_END_240V. The 120V and 240V
            // lookups also pass a day key, while the 400V lookup reads only the time.
            if (DiagnosticsElementKey.EST_CHG_END_120V.name().contains(plugVoltage)) {
                estimateTime = getEstimatedTimeText(DiagnosticsElementKey.EST_CHG_END_120V, DiagnosticsElementKey.EST_CHG_END_120V_DAY);
            } else if (DiagnosticsElementKey.EST_CHG_END_240V.name().contains(plugVoltage)) {
                estimateTime = getEstimatedTimeText(DiagnosticsElementKey.EST_CHG_END_240V, DiagnosticsElementKey.EST_CHG_END_240V_DAY);
            } else if (DiagnosticsElementKey.EST_CHG_END_400V.name().contains(plugVoltage)) {
                estimateTime = toLocalTime(formatter.getRawValue(DiagnosticsElementKey.EST_CHG_END_400V));
            }
        }

        // A missing time element can come back as null, which falls back to dashes here.
        if (estimateTime == null) {
            estimateTime = getDashesText();
        }

        return estimateTime;
    }

    private String getEstimatedTimeText(final DiagnosticsElementKey estimateTimekey, final DiagnosticsElementKey estimateTimeDaykey) {
        // Only elements that arrived over the BLE channel get a weekday prefix; other channels
        // return just the converted time.
        if (formatter.isBleChannel(estimateTimekey)) {
            String timeString;
            String estChgEndDay = "";
            DiagnosticsElement element = vehicleData.diagnostics.getElement(estimateTimeDaykey);
            // A missing day element counts as day 0, which matches no case and leaves the prefix
            // empty. A non-numeric value makes Integer.valueOf throw.
            final int day = element == null ? 0 : Integer.valueOf(element.getValue());
            // Days are numbered 1 for Sunday through 7 for Saturday; any other number adds no
            // label.
            switch (day) {
                case 1:
                    estChgEndDay = formatter.getString(R.string.global_label_day_sunday);
                    break;
                case 2:
                    estChgEndDay = formatter.getString(R.string.global_label_day_monday);
                    break;
                case 3:
                    estChgEndDay = formatter.getString(R.string.global_label_day_tuesday);
                    break;
                case 4:
                    estChgEndDay = formatter.getString(R.string.global_label_day_wednesday);
                    break;
                case 5:
                    estChgEndDay = formatter.getString(R.string.global_label_day_thursday);
                    break;
                case 6:
                    estChgEndDay = formatter.getString(R.string.global_label_day_friday);
                    break;
                case 7:
                    estChgEndDay = formatter.getString(R.string.global_label_day_saturday);
                    break;
            }
            timeString = toLocalTime(formatter.getRawValue(estimateTimekey));
            // With a day of 2, the result is the Monday label, a space, then the converted time.
            timeString = StringUtils.isBlank(estChgEndDay) ? timeString : estChgEndDay + " " + timeString;
            return timeString;
        }
        return toLocalTime(formatter.getRawValue(estimateTimekey));
    }

    private String toLocalTime(final String estimateTime) {
        String timeString = estimateTime;
        if (timeString != null) {
            // The raw value is treated as 24-hour text. It is kept as-is when the device uses a
            // 24-hour clock and converted to 12-hour text otherwise; null passes through
            // untouched.
            timeString = DateFormat.is24HourFormat(context) ? estimateTime : DateUtils.convert24HrTo12HrTime(timeString);
        }
        return timeString;
    }

    public boolean isPriorityChargingActive() {
        final String status = formatter.getRawValue(DiagnosticsElementKey.PRIORITY_CHARGE_STATUS);
        return status != null && PriorityChargingStatus.valueOf(status) == PriorityChargingStatus.ACTIVE;
    }

    public ChargeReductionLevel getChargerPowerLevel() {
        final DiagnosticsElement element = vehicleData.diagnostics.getElement(DiagnosticsElementKey.CHARGER_POWER_LEVEL);

        if (element == null || TextUtils.isEmpty(element.getValue())) {
            return ChargeReductionLevel.UNKNOWN;
        }

        // Non-empty values are mapped by name through ChargeReductionLevel.fromName; empty or
        // missing ones give UNKNOWN.
        return ChargeReductionLevel.fromName(element.getValue());
    }

    public String getPlugVoltageText() {
        // The presence check uses the formatted value, and the label comes from getRangeLabel with
        // the voltage detail resource and no cap. isPluggedNoVoltage, isHighVoltage, isLevel120V,
        // isLowVoltageCharging and isScheduleActive all compare against this text.
        return formatter.getValue(DiagnosticsElementKey.EV_PLUG_VOLTAGE) != null ?
                formatter.getRangeLabel(R.string.vehicle_status_label_voltage_detail, DiagnosticsElementKey.EV_PLUG_VOLTAGE, -1) :
                getDashesText();
    }

    public List<DepartureTime> getDepartureTimes() {
        final List<DepartureTime> displayDepartureTimes = new ArrayList<>();

        // Without departure times every day is mapped to dashes
        if (hasDepartureTimes()) {
            for (final DepartureTimeElement dt : formatter.getDepartureTimeElements()) {
                // Each element carries a day enum of another type, so the day is converted by
                // constant name. The time string is parsed with DateFormats.parser and re-rendered
                // with displayFormat.
                final DayOfWeek dow = DayOfWeek.valueOf(dt.getDayOfWeek().name());
                final String time = dt.getTime();
                DateParser parsedTime = DateFormats.parser.parse(time);
                final String convertedTime = DateFormats.displayFormat.format(parsedTime);
                displayDepartureTimes.add(new DepartureTime(dow, convertedTime));
            }
        } else {
            // The loop adds one placeholder entry per DayOfWeek constant, each with the dashes
            // text, so callers still get a full week of rows.
            for (final DayOfWeek dayOfWeek : DayOfWeek.values()) {
                final DayOfWeek dow = DayOfWeek.valueOf(dayOfWeek.name());
                final String time = getDashesText();
                displayDepartureTimes.add(new DepartureTime(dow, time));
            }
        }
        return displayDepartureTimes;
    }

    public boolean hasDepartureTimes() {
        // The list is fetched from the repository twice; a null list and an empty list both count
        // as no departure times.
        return formatter.getDepartureTimeElements() != null && formatter.getDepartureTimeElements().size() > 0;
    }

    public boolean isLowVoltageCharging() {
        // Unplugged counts as low voltage; otherwise the voltage label only has to contain 120.
        return isNotPlugged() || getPlugVoltageText().contains("120");
    }

    public boolean isNotPlugged() {
        return PlugState.PLUGGED != vehicleData.getPlugState();
    }

    public boolean isPlugged() {
        return PlugState.PLUGGED == vehicleData.getPlugState();
    }

    public boolean isCharging() {
        return isPlugged() && ChargeState.CHARGING == vehicleData.getChargeState();
    }

    public boolean isPluggedNoVoltage() {
        // This is an exact match against the label text 0 V, ignoring case, so it relies on the
        // voltage resource rendering that form.
        return isPlugged() && getPlugVoltageText().equalsIgnoreCase("0 V");
    }

    public boolean isCharging400V() {
        // Unlike the other voltage checks, this one ignores plug state and calls getRangeLabel
        // directly. It then needs 400 in the label and a CHARGING state.
        final String plugVoltage = formatter.getRangeLabel(R.string.vehicle_status_label_voltage_detail, DiagnosticsElementKey.EV_PLUG_VOLTAGE, -1);
        return plugVoltage != null && plugVoltage.contains("400") && ChargeState.CHARGING == vehicleData.getChargeState();
    }

    public boolean isHighVoltage() {
        // These are exact label matches, so 240 V or 400 V counts as high voltage only when the
        // car is plugged.
        return isPlugged() && (getPlugVoltageText().equals("240 V") || getPlugVoltageText().equals("400 V"));
    }

    public boolean isLevel120V() {
        return isPlugged() && getPlugVoltageText().equals("120 V");
    }

    public boolean isChargingComplete() {
        return ChargeState.CHARGING_COMPLETE == vehicleData.getChargeState();
    }

    public boolean isScheduleActive() {
        // A schedule counts as active when the mode is departure-based or rate-based, the car is
        // plugged but not charging, and the voltage label is not 0 V.
        return  (ChargeMode.DEPARTURE_BASED == getChargeMode()
                || ChargeMode.RATE_BASED == getChargeMode())
                && ChargeState.NOT_CHARGING == vehicleData.getChargeState() &&
                (isPlugged() && !getPlugVoltageText().equalsIgnoreCase("0 V"));
    }

    public boolean hasChargeMode() {
        return ChargeMode.UNKNOWN != getChargeMode();
    }

    public boolean isFeatureEnabled(final String featureCode) {
        // The single feature code is wrapped in an array for hasAnyRequest.
        return chargingService.hasAnyRequest(new String[]{featureCode});
    }
}
