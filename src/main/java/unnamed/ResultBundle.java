/*
 * Pairs a fixed success flag with an optional Bundle; the no-argument constructor means failure.
 */
package unnamed;

import android.os.Bundle;

/**
 * Simple result object
 */
public final class ResultBundle {
	public final boolean success;
	public Bundle bundle;

	public ResultBundle() {
		this(false);
	}

	public ResultBundle(final boolean success) {
		super();

		this.success = success;
	}
}
