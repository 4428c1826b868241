/*
 * Per-unit-system limit table; the package-private constructor keeps subclasses in this package.
 */
package unnamed;

public abstract class WeightLimits {
    WeightLimits() {
    }

    public abstract Integer getNullableLimit(WeightType weightType);

    public abstract int getLimit(WeightType weightType);

    public abstract int getAlternateLimit(WeightType weightType);
}
