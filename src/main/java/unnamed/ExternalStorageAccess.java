/*
 * Checks and requests the external storage write permission, reporting the outcome to a callback.
 */
package unnamed;

public interface ExternalStorageAccess
{
    boolean canRequest();

    boolean hasPermission();

    void requestPermission(ExternalStorageCallback callback);
}
