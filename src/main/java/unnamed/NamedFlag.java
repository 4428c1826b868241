/*
 * Pairs a fixed name with a mutable flag that starts false.
 */
package unnamed;

public class NamedFlag {
	public final String name;
	public boolean flag;

	public NamedFlag(final String name) {
		super();

		this.name = name;
	}
}
