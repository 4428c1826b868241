/*
 * The public constructor passes through two private overloads to the superclass constructor that
 * takes a char. It then turns off clicking and focus on the inherited view.
 */
package unnamed;

import android.content.Context;

/**
 * CheckableOptionView whose view accepts neither clicks nor focus.
 */
public final class NonInteractiveView extends CheckableOptionView
{

    public NonInteractiveView(Context context)
    {
        this(context, (byte)0);
    }

    private NonInteractiveView(Context context, byte byte0)
    {
        this(context, '\0');
    }

    private NonInteractiveView(Context context, char c)
    {
        super(context, '\0');
        view.setClickable(false);
        view.setFocusable(false);
    }
}
