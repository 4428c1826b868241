/*
 * Holds a single settable DrivingListener whose onAction takes no arguments.
 */
package unnamed;

public final class DrivingListenerHolder
{
    public DrivingListener listener;

    public interface DrivingListener
    {
        void onAction();
    }
}
