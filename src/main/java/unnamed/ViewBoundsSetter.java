/*
 * Sets a view's bounds by calling View's hidden setLeftTopRightBottom method through reflection.
 * The method is looked up once and cached in static fields.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ViewBoundsSetter extends ViewMatrixHelper {
 private static boolean lookupDone;
 private static Method setLeftTopRightBottomMethod;

 @Override
 public final void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
  if (!lookupDone) {
   try {
    setLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
    setLeftTopRightBottomMethod.setAccessible(true);
   } catch (NoSuchMethodException e) {
    // Couldn't find the method, no problem
   }

   // Set even when the lookup fails, so a missing method is searched for only once and later calls
   // do nothing.
   lookupDone = true;
  }

  if (setLeftTopRightBottomMethod != null) {
   try {
    setLeftTopRightBottomMethod.invoke(v, left, top, right, bottom);
   } catch (IllegalAccessException e) {
    // Couldn't get access, ignored
   } catch (InvocationTargetException e) {
    // An exception thrown by the view's method is rethrown as a RuntimeException around its cause.
    Throwable cause = e.getCause();
    throw new RuntimeException(cause);
   }
  }
 }
}
