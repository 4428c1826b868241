/*
 * Builds the body, summary and attachment list for an accident report email from the ReportData
 * assigned to the public report field. getHtml fetches localized section labels, then appends the
 * title with vehicle info, the driver info section and the vehicle data section. Location and
 * notes sections follow only when their text is non-empty, and lines are separated with <br>.
 * Every method returns an empty result while report is null.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Strings;

public final class EmailReportContent implements ReportEmailContent {
    public ReportData report;

    /**
     * Static, so all instances share these labels; getHtml reassigns them from the resolver on
     * each call before using them.
     */
    private static String vehicleDataLabel;
    private static String driverInfoLabel;
    private static String reportTitleLabel;
    private static String notesLabel;
    private static String locationLabel;
    private static String mapTextLabel;

    private final StringResolver resourceUtil;

    public EmailReportContent(StringResolver resourceUtil) {
        this.resourceUtil = resourceUtil;
    }

    /**
     * Turns newlines into HTML line breaks, e.g. "Main St\nExit 4" becomes "Main St<br>Exit 4";
     * the text must be non-null because replace is called on it.
     */
    private static String escapeNewlines(String text) {
        return text.replace("\n", "<br>");
    }

    @Override
    public String getHtml() {
        if (report == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        reportTitleLabel = resourceUtil.getString(R
                .string.accident_label_email_report_title);
        driverInfoLabel = resourceUtil.getString(R
                .string.accident_label_email_driver_info);
        vehicleDataLabel = resourceUtil.getString(R
                .string.accident_label_email_vehicle_data);
        notesLabel = resourceUtil.getString(R
                .string.accident_label_email_notes);
        locationLabel = resourceUtil.getString(R
                .string.accident_subtitle_label_current_location);
        mapTextLabel = resourceUtil.getString(R
                .string.accident_label_email_map_text);

        // Vehicle info is appended unescaped, so a null value writes the text "null" into the
        // body.
        sb.append("<br>")
                .append("<b>")
                .append(reportTitleLabel)
                .append("</b><br>")
                .append(report.getVehicleInfo())
                .append("<br>");
        // getDriverInfo and getVehicleData must not return null here, since escapeNewlines would
        // throw NullPointerException.
        sb.append("<br>").append("<b>").append(driverInfoLabel).append("</b><br>").append(escapeNewlines(report.getDriverInfo()))
                .append("<br>");
        sb.append("<br>").append("<b>").append(vehicleDataLabel).append("</b><br>").append(escapeNewlines(report.getVehicleData()))
                .append("<br>");
        sb.append("<br>");
        if (!Strings.isNullOrEmpty(report.getLocationText())) {
            sb.append("<b>").append(locationLabel).append("</b><br>")
                    .append(report.getLocationText())
                    .append("<br>").append(report.getLocationDetail())
                    .append("<br>").append(mapTextLabel)
                    .append("<br>");
            sb.append("<br>");
        }
        // ReportDataImpl turns null notes into an empty string, so with that implementation
        // missing notes simply leave out this section.
        if (!Strings.isNullOrEmpty(report.getNotes())) {
            sb.append("<b>").append(notesLabel).append("</b><br>")
                    .append(escapeNewlines(report.getNotes()))
                    .append("<br>");
            sb.append("<br>");
        }
        return sb.toString();
    }

    @Override
    public String getSummary() {
        if (report == null) {
            return "";
        }
        // May be null, since ReportDataImpl returns its mapText field unchanged.
        return report.getMapText();
    }

    @Override
    public List<String> getFilePaths() {
        List<String> paths = new ArrayList<>();
        if (report != null) {
            // ReportDataImpl yields an empty list for null photos, so the loop then adds nothing
            // and an empty list comes back.
            for (File file : report.getPhotos()) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
