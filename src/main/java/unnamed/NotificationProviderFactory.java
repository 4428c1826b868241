package unnamed;

import android.content.Context;

/**
 * Content that can make the system notification that shows it.
 */
public interface NotificationProviderFactory {
    NotificationProvider createProvider(Context context, DialogRequest2 dialogRequest);
}
