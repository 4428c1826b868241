/*
 * FontTextView that can add a custom unsafe drawable state, so state-list drawables can style it
 * differently. It also reads and writes its weight in a LinearLayout parent.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

public class UnsafeFontTextView extends FontTextView {
    private static final int[] UNSAFE_STATE = { R.attr.state_unsafe };
    private boolean unsafe;

    public UnsafeFontTextView(Context context) {
        super(context);
        
    }

    public UnsafeFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that state_unsafe fits when it is merged in.
        final int[] drawableState = super.onCreateDrawableState(1 + extraSpace);
        return this.unsafe ? mergeDrawableStates(drawableState, UNSAFE_STATE) : drawableState;
    }

    public final UnsafeFontTextView setUnsafe(boolean unsafe) {
        this.unsafe = unsafe;
        // Makes onCreateDrawableState run again, so drawables pick up the new flag.
        refreshDrawableState();
        return this;
    }

    public void setWeight(final float weight) {
        // The cast requires LinearLayout.LayoutParams. The parent must re-lay out for the new
        // weight to take effect.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        final ViewParent parent = getParent();

        params.weight = weight;
        parent.requestLayout();
    }

    public float getWeight() {
        return ((LinearLayout.LayoutParams) getLayoutParams()).weight;
    }
}
