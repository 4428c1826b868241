/*
 * Lets a subclass supply its own views during layout inflation, and falls back to the superclass
 * whenever the subclass returns null. It also checks request codes passed to
 * startIntentSenderForResult so that only the lower 16 bits are used, unless skipRequestCodeCheck
 * is set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.support.v4.app.SupportActivity;
import android.util.AttributeSet;
import android.view.View;

public abstract class InflatingActivity extends SupportActivity
{
    /**
     * When true, startIntentSenderForResult passes any request code through without the 16-bit
     * check.
     */
    public boolean skipRequestCodeCheck;

    InflatingActivity()
    {
    }

    /**
     * Returning null hands creation back to the superclass; any non-null view is used as returned.
     */
    public abstract View createCustomView(View parent, String name, Context context,
                                          AttributeSet attrs);

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
    {
        View view = createCustomView(parent, name, context, attrs);
        if (view == null) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        // This variant has no parent view, so null is passed as the parent.
        View view = createCustomView(null, name, context, attrs);
        if (view == null) {
            return super.onCreateView(name, context, attrs);
        }
        return view;
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
                                           int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException
    {
        if (!this.skipRequestCodeCheck) {
            // A request code of -1 is exempt because checkRequestCode would reject it: its high
            // bits are all set.
            if (requestCode != -1) {
                checkRequestCode(requestCode);
            }
        }
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public static void checkRequestCode(int requestCode)
    {
        // For example, 0xFFFF passes and 0x10000 throws, because bit 16 is set; every negative
        // value also throws.
        if ((requestCode & 0xFFFF0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
