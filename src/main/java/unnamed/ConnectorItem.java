package unnamed;

/**
 * One connector row of a charging station: connector type, power level, count text and the
 * type's icon (0 for none).
 */
public final class ConnectorItem {
    public final String topText;
    public final String middleText;
    public final String bottomText;
    public final int iconRes;

    public ConnectorItem(String topText, String middleText, String bottomText, int iconRes) {
        this.topText = topText;
        this.middleText = middleText;
        this.bottomText = bottomText;
        this.iconRes = iconRes;
    }
}
