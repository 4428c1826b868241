package unnamed;

/**
 * The three text lines and the icon of one charging connector shown in a charging station's
 * details; an icon of 0 means none.
 */
public final class ConnectorInfo {
    public final String topText;
    public final String middleText;
    public final String bottomText;
    public final int iconRes;

    public ConnectorInfo(String topText, String middleText, String bottomText, int iconRes) {
        this.topText = topText;
        this.middleText = middleText;
        this.bottomText = bottomText;
        this.iconRes = iconRes;
    }
}
