/*
 * A store that can be both read and written. getDestination and hasData are default methods that
 * forward to openOutputStream and exists.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface VariantDataSource {

    InputStream openInputStream();

    OutputStream openOutputStream();

    boolean exists();

    default OutputStream getDestination() {
        return openOutputStream();
    }

    default boolean hasData() {
        return exists();
    }
}
