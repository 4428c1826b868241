package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.onstar.smrf.sdk.service.BaseCommandVehicleService;
import com.gm.onstar.smrf.sdk.service.CommandVehicleService;

import java.util.EnumMap;
import java.util.Map;

/**
 * Sends device commands to CommandVehicleService: the command type's name is the intent action
 * and the SMRF id an extra. The callback registered for a type waits there for that command's
 * result; registering again for a type replaces it.
 */
public final class DeviceCommandLauncher {
    private final Context context;
    final Map<BaseCommandVehicleService.CommandType2, CommandCallback> callbacks =
            new EnumMap<>(BaseCommandVehicleService.CommandType2.class);

    public DeviceCommandLauncher(Context context) {
        this.context = context;
    }

    public final synchronized void registerCallback(BaseCommandVehicleService.CommandType2 type, CommandCallback callback) {
        callbacks.put(type, callback);
    }

    public final Intent buildCommandIntent(String smrfId, BaseCommandVehicleService.CommandType2 type) {
        Intent intent = new Intent(context, CommandVehicleService.class);
        intent.setAction(type.name());
        intent.putExtra("SELECTED_SMRF_ID", smrfId);
        return intent;
    }

    public final void startService(Intent intent) {
        context.startService(intent);
    }
}
