/*
 * Formats Hfc display strings from the vehicle and its diagnostics. It falls back to a shared
 * dashes string when a value is missing, empty or unparseable. The account manager supplies the
 * vehicle and the diagnostics elements. The string resolver supplies the formats and the dashes
 * text.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HfcDataFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so formatDate calls on one instance must not run
     * concurrently.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public DemoMode vehicleHolder;
    public final AccountManager vehicleRepo;
    private final StringResolver strings;

    public HfcDataFormatter(AccountManager accountManager,
                            StringResolver stringResolver,
                            DemoMode demoMode) {
        this.vehicleRepo = accountManager;
        this.strings = stringResolver;
        this.vehicleHolder = demoMode;
    }

    /**
     * resourceId must name a format with one placeholder. For example, format "%s min" with
     * element value "45" gives "45 min", while a null element or empty value puts the dashes text
     * in its place.
     */
    public final String getMinutesRemainingText(int resourceId) {
        String value;
        DiagnosticsElement element = getDiagnosticsElement(DiagnosticsElementKey.MINUTES_REMAINING);
        String format = this.strings.resolve(resourceId);
        String dashesText = getDashesText();
        if (element == null || StringUtils.isEmpty(value = element.getValue())) {
            value = dashesText;
        }
        return String.format(format, new Object[]{value});
    }

    public final String getDashesText() {
        return this.strings.resolve(R.string.global_dynamic_dashes);
    }

    // Turns a yyyy-MM-dd date into a short localized date, or dashes if it cannot be parsed.
    public final String formatDate(String date) {
        String formatted;
        try {
            // Only ParseException is caught. A value such as "abc" yields dashes, but a null date
            // throws NullPointerException out of this method.
            Date parsed = this.dateFormat.parse(date);
            // Formatted in the default locale.
            formatted = DateFormat.getDateInstance(DateFormat.SHORT).format(parsed);
        } catch (ParseException e) {
            HfcDataFormatter.class.getName();
            e.getMessage();
            formatted = getDashesText();
        }
        return formatted;
    }

    /**
     * Returns dashes both when there is no vehicle and when its phone is empty.
     */
    public final String getPhoneNumber() {
        Vehicle vehicle = this.vehicleRepo.getVehicle();
        if (vehicle == null) {
            return getDashesText();
        }
        String phone = vehicle.getPhone();
        if (!StringUtils.isEmpty(phone)) {
            return phone;
        }
        return getDashesText();
    }

    /**
     * Callers must handle a null element, as getMinutesRemainingText does.
     */
    public final DiagnosticsElement getDiagnosticsElement(DiagnosticsElementKey diagnosticsElementKey) {
        return this.vehicleRepo.getElement(diagnosticsElementKey);
    }
}
