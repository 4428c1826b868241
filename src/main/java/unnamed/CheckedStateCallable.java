/*
 * Reads whether the contact switch of a notification contact details view is checked at the moment
 * it is called, and returns the answer as a boxed Boolean.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.ui.view.NotificationSingleContactDetails;

import java.util.concurrent.Callable;

public final class CheckedStateCallable implements Callable {
    private final NotificationSingleContactDetails details;

    public CheckedStateCallable(NotificationSingleContactDetails notificationSingleContactDetails) {
        this.details = notificationSingleContactDetails;
    }

    @Override
    public final Object call() {
        return Boolean.valueOf(this.details.contactSwitch.isChecked());
    }
}
