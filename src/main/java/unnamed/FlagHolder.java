/*
 * Wraps one mutable boolean flag, set at construction.
 */
package unnamed;

/**
 * Simple state holder
 */
public final class FlagHolder {
	public boolean flag;

	public FlagHolder(final boolean flag) {
		super();

		this.flag = flag;
	}
}
