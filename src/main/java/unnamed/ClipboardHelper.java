/*
 * A ClipboardHelper is an IntentHelper built from a context and adds no members of its own.
 */
package unnamed;

import android.content.Context;

public class ClipboardHelper extends IntentHelper {

    public ClipboardHelper(Context context) {
        super(context);
    }
}
