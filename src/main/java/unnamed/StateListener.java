/*
 * Callback DemoMode notifies, without arguments, whenever reset runs.
 */
package unnamed;

public interface StateListener
{

    public abstract void onStateChanged();
}
