package unnamed;

/**
 * Receives the two state flags and the done signal from a sync source.
 */
public interface SyncListener {
	void setFlag(boolean value);

	void setSecondFlag(boolean value);
	
	/**
	 * Execution is complete on this class
	 */
	void onDone();
}
