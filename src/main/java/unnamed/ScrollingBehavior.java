package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper offsetHelper;
    /**
     * Offsets requested before the first layout are kept here and applied in onLayoutChild. Zero
     * means nothing pending.
     */
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    public ScrollingBehavior() {
    }

    public ScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the top offset, or keeps it until the next layout when the view has not been laid out yet.
     */
    public boolean setTopOffset(int offset) {
        if (this.offsetHelper != null) {
            return this.offsetHelper.a(offset);
        } else {
            // Returns false because nothing has moved yet.
            pendingTopOffset = offset;
            return false;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The parent lays out first, so the offsets below are measured from the fresh layout
        // position.
        performLayout(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Remember the laid out position and apply the offsets again
        this.offsetHelper.b = this.offsetHelper.a.getTop();
        this.offsetHelper.c = this.offsetHelper.a.getLeft();
        this.offsetHelper.a();

        // A pending zero is never applied, so setting zero before layout leaves the view where
        // layout placed it.
        if (pendingTopOffset != 0) {
            offsetHelper.a(pendingTopOffset);
            pendingTopOffset = 0;
        }

        if (pendingLeftOffset != 0) {
            if (offsetHelper.e != pendingLeftOffset) {
                offsetHelper.e = pendingLeftOffset;
                offsetHelper.a();
            }
            pendingLeftOffset = 0;
        }
        return true;
    }


    /**
     * Lays out the view. By default this lets the parent lay it out; a sub-class can use this
     * to perform its own layout logic.
     */
    protected void performLayout(CoordinatorLayout parent, V header, int layoutDirection) {
        parent.onLayoutChild(header, layoutDirection);
    }

    /**
     * Reports zero until the first layout, even while a top offset is pending.
     */
    public int getTopOffset() {
        if (this.offsetHelper != null) {
            return this.offsetHelper.d;
        } else {
            return 0;
        }
    }
}
