/*
 * Retrofit log sink that prints each message to standard output.
 */
package unnamed;

import retrofit.RestAdapter;

final class ConsoleLog implements RestAdapter.Log {
    @Override public void log(String message) {
        System.out.println(message);
    }
}
