/*
 * Holds one mutable automated flag, set by the constructor.
 */
package unnamed;

public final class AutomatedFlag {

	public boolean automated = true;
	
	public AutomatedFlag(final boolean automated) {
		super();
		
		this.automated = automated;
	}
}
