/*
 * Plain holder for a label, an icon drawable and a badge count.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class LabeledView {
    public int badgeCount;
    public Drawable icon;
    public CharSequence label;
}
