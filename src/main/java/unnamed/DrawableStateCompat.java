package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Method;

/**
 * Helper class to set the drawable container's constant state
 */
public final class DrawableStateCompat
{

    /**
     * Both fields are static, so the reflective lookup is shared by every caller in the process.
     */
    private static Method setConstantStateMethod;
    private static boolean lookupDone;

    /**
     * Set the drawable container's constant state through the hidden setConstantState method
     *
     * @param dc the drawable container to set the state of
     * @param cs the constant state
     * @return true if the hidden setConstantState method was invoked successfully
     */
    public static boolean setContainerState(DrawableContainer dc, Drawable.ConstantState cs)
    {
        // lookupDone is set whether or not the method was found, so a missing method is searched
        // for only once.
        if (!lookupDone)
        {
            try
            {
                setConstantStateMethod =
                        DrawableContainer.class.getDeclaredMethod("setConstantState",
                                DrawableContainer.DrawableContainerState.class);
                // Needed to call a method that is not public.
                setConstantStateMethod.setAccessible(true);
            } catch (NoSuchMethodException e)
            {
                // Method not available; the state cannot be set
            }
            lookupDone = true;
        }

        if (setConstantStateMethod != null)
        {
            try
            {
                // Any failure during the call, including one thrown by the method itself, becomes
                // false.
                setConstantStateMethod.invoke(dc, cs);
                // If we got here, then we're set and ready to go!
                return true;
            } catch (Exception e)
            {
                return false;
            }
        }
        return false;
    }

}
