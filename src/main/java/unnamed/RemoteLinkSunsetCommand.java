/*
 * For the brand code "naOnstar" only, starts MyGMAccountService with the
 * GET_REMOTE_LINK_SUNSET_THROTTLE action, passing the device id and notify flag given at
 * construction. execute calls neither reportSuccess nor reportFailure.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.sdk.service.MyGMAccountService;

public final class RemoteLinkSunsetCommand extends BaseSyncTask {
    private boolean shouldNotify;
    private final String deviceId;
    private final BrandState regionConfig;
    private final EnrollWaitNavigator context;

    public RemoteLinkSunsetCommand(boolean shouldNotify, String deviceId, BrandState brandState, EnrollWaitNavigator enrollWaitNavigator) {
        this.shouldNotify = shouldNotify;
        this.deviceId = deviceId;
        this.regionConfig = brandState;
        this.context = enrollWaitNavigator;
    }

    @Override
    public final void execute() {
        // The brand code comparison ignores case.
        if (this.regionConfig.getBrandCode().equalsIgnoreCase("naOnstar")) {
            EnrollWaitNavigator navigator = this.context;
            String deviceId = this.deviceId;
            boolean shouldNotify = this.shouldNotify;
            Intent intent = new Intent(navigator.context, MyGMAccountService.class);
            intent.setAction(MyGMAccountService.Action.GET_REMOTE_LINK_SUNSET_THROTTLE.name());
            // The extra keys are the enum constant names from MyGMAccountService.Extra.
            intent.putExtra(MyGMAccountService.Extra.DEVICE_ID.name(), deviceId);
            intent.putExtra(MyGMAccountService.Extra.SHOULD_NOTIFY.name(), shouldNotify);
            navigator.startService(intent);
        }
    }
}
