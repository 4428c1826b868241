/*
 * Maps a matrix to or from a view's global coordinates by calling View's hidden
 * transformMatrixToGlobal and transformMatrixToLocal through reflection. Each method is looked up
 * on first use and cached with its own flag. If a lookup fails, the matching call leaves the
 * matrix untouched.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ViewMatrixHelper extends ViewMatrixBase {
 /**
  * A null method with its flag set means the lookup failed and will not be retried.
  */
 private static Method globalMatrixMethod = null;
 private static boolean globalLookupDone = false;

 private static Method localMatrixMethod = null;
 private static boolean localLookupDone = false;

 @Override
 public final void transformToGlobal(View v, Matrix matrix) {
  if (!globalLookupDone) {
   try {
    globalMatrixMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", new Class[]{Matrix.class});
    globalMatrixMethod.setAccessible(true);
   } catch (NoSuchMethodException e) {
    // Couldn't find the method, no problem
   }
   globalLookupDone = true;
  }

  if (globalMatrixMethod != null) {
   try {
    // The result of invoke is discarded, so any effect comes from the hidden method acting on the
    // matrix passed in.
    globalMatrixMethod.invoke(v, matrix);
   } catch (IllegalAccessException e) {
    // Couldn't get access, ignored
   } catch (InvocationTargetException e) {
    // Exceptions thrown inside the view's method surface as a RuntimeException wrapping the cause,
    // while access failures are ignored.
    Throwable cause = e.getCause();
    throw new RuntimeException(cause);
   }
  }
 }

 @Override
 public final void transformToLocal(View v, Matrix matrix) {
  if (!localLookupDone) {
   try {
    localMatrixMethod = View.class.getDeclaredMethod("transformMatrixToLocal", new Class[]{Matrix.class});
    localMatrixMethod.setAccessible(true);
   } catch (NoSuchMethodException e) {
    // Couldn't find the method, no problem
   }
   // The same one-time lookup rule as for the global method, with its own flag, so the two lookups
   // do not affect each other.
   localLookupDone = true;
  }

  if (localMatrixMethod != null) {
   try {
    localMatrixMethod.invoke(v, matrix);
   } catch (IllegalAccessException e) {
    // Couldn't get access, ignored
   } catch (InvocationTargetException e) {
    Throwable cause = e.getCause();
    throw new RuntimeException(cause);
   }
  }
 }
}
