package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {

    private ActivityStarter() {
    }

    /**
     * Starts the intent; from a context that is not an activity it is started as a new task.
     */
    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
