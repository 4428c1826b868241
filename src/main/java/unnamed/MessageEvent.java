/*
 * Event with an optional message; RefreshController resets its state on receiving it.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public final class MessageEvent {
	
	private String message;
}
