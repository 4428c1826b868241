/*
 * Callback contract that reports whether an authentication request succeeded, or failed with an
 * error mapped into a response holder.
 */
package unnamed;

public abstract interface AuthListener
{
	public abstract void onSuccess();

	public abstract void onError(ResponseHolder responseHolder);
}
