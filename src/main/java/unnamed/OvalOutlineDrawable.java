/*
 * Supplies a view outline shaped as an oval filling the drawable's current bounds.
 */
package unnamed;

import android.graphics.Outline;

final class OvalOutlineDrawable extends BaseOvalDrawable {
    OvalOutlineDrawable() {
    }

    @Override
    public final void getOutline(Outline outline) {
        copyBounds(this.bounds);
        outline.setOval(this.bounds);
    }
}
