/*
 * Keeps a view shifted by stored offsets relative to its recorded layout position, moving it only
 * by the difference from where it now sits.
 */
package unnamed;

import android.view.View;

final class ViewOffsetHelper {
    final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * layoutTop and layoutLeft must hold the laid-out position before applyOffsets runs, since the
     * current shift is measured from them.
     */
    int topOffset;
    int leftOffset;
    int layoutTop;
    int layoutLeft;

    final void applyOffsets() {
        // Example: layoutTop 100, getTop 110 and topOffset 30 move the view by 30 − 10 = 20, so it
        // ends at 130.
        ViewStates.offsetTopAndBottom(this.view, this.topOffset - (this.view.getTop() - this.layoutTop));
        ViewStates.offsetLeftAndRight(this.view, this.leftOffset - (this.view.getLeft() - this.layoutLeft));
    }

    /**
     * Returns false and moves nothing when the offset is unchanged; a change reapplies the left
     * offset as well.
     */
    public final boolean setTopOffset(int offset) {
        if (this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
