/*
 * Stateless dialog click listener shared as one instance; every click forwards to
 * DialogBuilder.noOp, which does nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    static final DialogInterface.OnClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        DialogBuilder.noOp();
    }

}
