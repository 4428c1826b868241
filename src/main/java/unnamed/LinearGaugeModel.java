/*
 * Label setters resolve resource ids through the StringResolver. Each public show method chooses
 * the texts, fill fraction and colour, then calls the private show. That method stores the colour
 * and pushes five values to the listener in a fixed order. The listener must be assigned before
 * any show call.
 */
package unnamed;

import java.text.NumberFormat;

/**
 * State of one range gauge: its texts, fill, colour and the content description built from the
 * range, percent and critical labels.
 */
public class LinearGaugeModel {
    /**
     * The constructor leaves this null, so the caller sets it, and any show call before that
     * fails.
     */
    public LinearGaugeListener listener;
    /**
     * Spoken for the critical state; setCriticalLabelRes sets it from a resource.
     */
    public String criticalText;
    private final StringResolver strings;
    /**
     * Stays empty until setRangeLabelRes is called, and describe then begins with a space.
     */
    private String rangeLabel = "";
    private String percentLabel = "";
    /**
     * Starts as gray so getColorRes has a value before anything is shown.
     */
    private int colorRes = R.color.gray_78;

    public interface LinearGaugeListener {
        void setLinearGaugeFillPercent(float fraction);

        void setLinearGaugeColorRes(int colorRes);

        void setLinearGaugeContentDescription(String description);

        void setLinearGaugeRightText(String text);

        void setLinearGaugeLeftText(String text);
    }

    public LinearGaugeModel(StringResolver strings) {
        this.strings = strings;
    }

    public void setRangeLabelRes(int labelRes) {
        this.rangeLabel = strings.getString(labelRes);
    }

    public void setPercentLabelRes(int labelRes) {
        this.percentLabel = strings.getString(labelRes);
    }

    public void setCriticalLabelRes(int labelRes) {
        this.criticalText = strings.getString(labelRes);
    }

    /**
     * The colour of the state shown last, for the block's icon.
     */
    public int getColorRes() {
        return this.colorRes;
    }

    public void showRefreshing() {
        String pleaseWait = strings.getString(R.string.global_dynamic_text_please_wait);
        // The spoken description is only the please-wait text, not the range and percent sentence.
        show(pleaseWait, "", 0f, R.color.gray_78, pleaseWait);
    }

    public void showUnavailable(String text) {
        String dashes = strings.getString(R.string.global_dynamic_dashes);
        // Dashes replace the percent on the right, and the bar is left empty.
        show(text, dashes, 0f, R.color.gray_78, describe(text, dashes));
    }

    public void showNormal(String text, float fraction) {
        // Formatting follows the default locale, and 0.6f becomes "60%" in an English locale.
        String percent = formatPercent(fraction);
        show(text, percent, fraction, R.color.green_progress_color, describe(text, percent));
    }

    public void showLow(String text, float fraction) {
        String percent = formatPercent(fraction);
        show(text, percent, fraction, R.color.red_state, describe(text, percent));
    }

    /**
     * An empty gauge in the critical colour; criticalText, when set, is what is spoken.
     */
    public void showCritical(String text, String value) {
        String description = this.criticalText != null ? this.criticalText : text;
        show(text, value, 0f, R.color.red_state, description);
    }

    public void showFullRange(String rangeText, String fullText, float fraction) {
        // The right text is fullText, not a percent, but the bar still fills to fraction.
        show(rangeText, fullText, fraction, R.color.green_progress_color, describe(rangeText, fullText));
    }

    public void showFullLabel(String label, String fullText) {
        // The fill is fixed at 1f, so the bar is always full here.
        show(label, fullText, 1f, R.color.green_progress_color, describe(label, fullText));
    }

    private String formatPercent(float fraction) {
        // The percent instance multiplies by 100 and rounds to a whole number by default, so
        // 0.456f gives "46%".
        return NumberFormat.getPercentInstance().format(fraction);
    }

    /**
     * E.g. "Battery range 120 mi, Battery charge percentage 60%".
     */
    private String describe(String text, String value) {
        // With neither label set, text "120 mi" and value "60%" give " 120 mi,  60%".
        return this.rangeLabel + " " + text + ", " + this.percentLabel + " " + value;
    }

    private void show(String leftText, String rightText, float fraction, int colorRes, String description) {
        // Stored here so getColorRes reports the state shown last.
        this.colorRes = colorRes;
        this.listener.setLinearGaugeLeftText(leftText);
        this.listener.setLinearGaugeRightText(rightText);
        this.listener.setLinearGaugeFillPercent(fraction);
        this.listener.setLinearGaugeColorRes(colorRes);
        this.listener.setLinearGaugeContentDescription(description);
    }
}
