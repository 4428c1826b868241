/*
 * Base type whose isAvailable is false unless overridden; Callback2 supplies a Result.
 */
package unnamed;

public abstract class ResultHandler2 {
    public boolean isAvailable() {
        return false;
    }

    public interface Callback2<D> {
        Result<D> get();
    }
}
