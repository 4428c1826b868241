/*
 * View helpers used during transitions. The transition alpha is kept apart from a saved base alpha
 * stored in a view tag, matrices are converted between a view's own coordinates and those of its
 * top-most View ancestor, and the four edges can be set directly.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

class ViewPropertiesImpl implements ViewProperties
{

    ViewPropertiesImpl()
    {
    }

    @Override
    public cy getOverlay(View view)
    {
        return cw.c(view);
    }

    @Override
    public WindowIdentity getWindowIdentity(View view)
    {
        // The key wraps the view's window token, which is null while the view is detached.
        return new BinderKey(view.getWindowToken());
    }

    @Override
    public void setTransitionAlpha(View view, float f)
    {
        Float float1 = (Float)view.getTag(R_Ids.id.save_non_transition_alpha);
        if(float1 != null)
        {
            // The applied alpha is the saved base times f; for example, base 0.5 and f 0.4 give
            // 0.2.
            view.setAlpha(float1.floatValue() * f);
            return;
        } else
        {
            view.setAlpha(f);
            return;
        }
    }

    @Override
    public float getTransitionAlpha(View view)
    {
        Float float1 = (Float)view.getTag(R_Ids.id.save_non_transition_alpha);
        // Reverses setTransitionAlpha: 0.2 divided by base 0.5 gives back 0.4.
        if(float1 != null)
            return view.getAlpha() / float1.floatValue();
        else
            return view.getAlpha();
    }

    @Override
    public void saveNonTransitionAlpha(View view)
    {
        // Only the first save is kept, so repeated calls never overwrite the base with an already
        // faded alpha.
        if(view.getTag(R_Ids.id.save_non_transition_alpha) == null)
            view.setTag(R_Ids.id.save_non_transition_alpha, Float.valueOf(view.getAlpha()));
    }

    @Override
    public void clearNonTransitionAlpha(View view)
    {
        // Only a visible view drops its saved base; otherwise the tag stays in place.
        if(view.getVisibility() == View.VISIBLE)
            view.setTag(R_Ids.id.save_non_transition_alpha, null);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix)
    {
        ViewParent viewparent = view.getParent();
        if(viewparent instanceof View)
        {
            View view1 = (View)viewparent;
            // Recursing first means the ancestors' offsets are applied outermost. For example, a
            // child at top 300 inside a parent scrolled down 100 maps its y 0 to 200.
            transformMatrixToGlobal(view1, matrix);
            matrix.preTranslate(-view1.getScrollX(), -view1.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if(!viewMatrix.isIdentity())
            matrix.preConcat(viewMatrix);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix)
    {
        ViewParent viewparent = view.getParent();
        if(viewparent instanceof View)
        {
            View view1 = (View)viewparent;
            // Mirrors the global transform using post operations, so the ancestors' offsets are
            // undone before the view's own.
            transformMatrixToLocal(view1, matrix);
            matrix.postTranslate(view1.getScrollX(), view1.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if(!viewMatrix.isIdentity())
        {
            Matrix matrix1 = new Matrix();
            // A non-invertible view matrix, such as a zero scale, is skipped, leaving only the
            // translations.
            if(viewMatrix.invert(matrix1))
                matrix.postConcat(matrix1);
        }
    }

    @Override
    public void setLeftTopRightBottom(View view, int l, int j, int k, int i)
    {
        // Sets left, top, right and bottom from l, j, k and i in that order.
        view.setLeft(l);
        view.setTop(j);
        view.setRight(k);
        view.setBottom(i);
    }
}
