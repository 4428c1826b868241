package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that accepts the status the dialog offers; any click of it counts as accepting.
 */
public abstract class Listener implements DialogInterface.OnClickListener {

    public abstract void onNewStatusAccepted();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        onNewStatusAccepted();
    }
}
