package unnamed;

/**
 * State holder for an error
 */
public final class ErrorHolder {
	public ErrorResponse error;

	public ErrorHolder(final ErrorResponse error) {
		super();

		// Stored exactly as passed, with no null check.
		this.error = error;
	}
}
