/*
 * Immutable pair of a success flag and an accompanying message.
 */
package unnamed;

public final class ResultHolder {
    public final boolean success;
    public final String message;

    public ResultHolder(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
