/*
 * Callback with one method per delivered result and one for completion.
 */
package unnamed;

public interface ResultCallback<T>
{

    public abstract void onComplete();

    public abstract void onResult(T obj);
}
