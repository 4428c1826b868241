package unnamed;

import java.text.NumberFormat;

/**
 * Drives the linear gauge of a status info block: its two texts, its fill, its colour and its
 * content description for each state.
 */
public class SummaryView {
    public SummaryViewListener listener;
    private final StringResolver strings;

    public interface SummaryViewListener {
        void setLinearGaugeLeftText(String text);

        void setLinearGaugeRightText(String text);

        void setLinearGaugeFillPercent(float fraction);

        void setLinearGaugeColorRes(int colorRes);

        void setLinearGaugeContentDescription(String description);
    }

    public SummaryView(StringResolver strings) {
        this.strings = strings;
    }

    public void showRefreshing() {
        String pleaseWait = strings.getString(R.string.global_dynamic_text_please_wait);
        show(pleaseWait, "", 0f, R.color.gray_78, pleaseWait);
    }

    public void showUnknown(String label) {
        String dashes = strings.getString(R.string.global_dynamic_dashes);
        show(label, dashes, 0f, R.color.gray_78, getContentDescription(label, dashes));
    }

    /**
     * Sets the two texts only; the fill and colour stay as they are.
     */
    public void showTexts(String leftText, String rightText) {
        listener.setLinearGaugeLeftText(leftText);
        listener.setLinearGaugeRightText(rightText);
        listener.setLinearGaugeContentDescription(getContentDescription(leftText, rightText));
    }

    public void showFull(String leftText, String rightText, float fraction) {
        show(leftText, rightText, fraction, R.color.green_progress_color, getContentDescription(leftText, rightText));
    }

    public void showGood(String label, float fraction) {
        String percent = formatPercent(fraction);
        show(label, percent, fraction, R.color.green_progress_color, getContentDescription(label, percent));
    }

    public void showWarning(String label, String value, float fraction, int colorRes, String contentDescription) {
        show(label, value, fraction, colorRes, contentDescription);
    }

    public void showCritical(String label, float fraction) {
        String percent = formatPercent(fraction);
        show(label, percent, fraction, R.color.red_state, getContentDescription(label, percent));
    }

    /**
     * The fraction as a whole percent of the default locale, e.g. 0.85 gives "85%".
     */
    public String formatPercent(float fraction) {
        return NumberFormat.getPercentInstance().format(fraction);
    }

    public String getContentDescription(String label, String value) {
        return label + " " + value;
    }

    private void show(String leftText, String rightText, float fraction, int colorRes, String contentDescription) {
        listener.setLinearGaugeLeftText(leftText);
        listener.setLinearGaugeRightText(rightText);
        listener.setLinearGaugeFillPercent(fraction);
        listener.setLinearGaugeColorRes(colorRes);
        listener.setLinearGaugeContentDescription(contentDescription);
    }
}
