/*
 * ImageButton that remembers the last visibility set through the public setVisibility. Calls to
 * setVisibilityInternal with storeUserVisibility false change the view without touching that
 * record, so getUserSetVisibility keeps reporting the caller's choice.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    /**
     * Field initializers run after the View constructor, so this captures the visibility the view
     * started with.
     */
    private int userVisibility = getVisibility();

    public VisibilityImageButton(Context context) {
        this(context, null);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    protected final void setVisibilityInternal(int visibility, boolean storeUserVisibility) {
        super.setVisibility(visibility);
        if (storeUserVisibility) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }
}
