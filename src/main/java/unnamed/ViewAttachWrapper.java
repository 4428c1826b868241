/*
 * Hands each view received by its a and b methods straight to the same-named methods of a, adding
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class ViewAttachWrapper extends cw implements ViewAttachListener {

    ViewAttachWrapper(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }

    @Override
    public final void a(View view) {
        a.a(view);
    }

    @Override
    public final void b(View view) {
        a.b(view);
    }

}
