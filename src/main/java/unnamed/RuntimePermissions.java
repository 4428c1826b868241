/*
 * Implements PermissionGateway on top of a PermissionManager and the current Activity. Checks and
 * the single-permission lookup go to the manager, while requestPermissionsAsync answers from grant
 * and rationale state and emits one Boolean at once.
 */
package unnamed;

import android.app.Activity;
import rx.Observable;

public final class RuntimePermissions implements PermissionGateway {
   private final PermissionManager permissionManager;
   private final Activity activity;

   public RuntimePermissions(PermissionManager permissionManager, Activity activity) {
      this.permissionManager = permissionManager;
      this.activity = activity;
   }

   /**
    * Sends one null item into the transformer from permissionManager.ensure, so the Boolean result
    * comes wholly from that transformer.
    */
   @Override
   public final Observable<Boolean> checkPermissionsAsync(String... permissionNames) {
      PermissionManager permissionManager = this.permissionManager;
      return Observable.just((Object)null).compose(permissionManager.ensure(permissionNames));
   }

   @Override
   public final boolean hasPermission(String permissionName) {
      return this.permissionManager.isGranted(permissionName);
   }

   /**
    * Emits false where runtime permissions are not supported. Otherwise an empty array gives true.
    */
   @Override
   public final Observable<Boolean> requestPermissionsAsync(String... permissionNames) {
      PermissionManager permissionManager = this.permissionManager;
      Activity activity = this.activity;
      boolean granted = false;
      if(PermissionManager.supportsRuntimePermissions()) {
         // true unless some permission is neither granted nor eligible for a rationale
         granted = true;
         for(String next : permissionNames) {
            if(!permissionManager.isGranted(next) && !activity.shouldShowRequestPermissionRationale(next)) {
               granted = false;
               break;
            }
         }
      }

      Observable result = Observable.just(Boolean.valueOf(granted));
      return result;
   }
}
