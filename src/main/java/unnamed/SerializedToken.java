/*
 * Serializable holder for a single token string.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedToken implements Serializable {
    public String token;
}
