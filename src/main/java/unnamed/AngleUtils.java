package unnamed;

public final class AngleUtils {

    /**
     * Wraps an angle in radians into the range [-PI, PI).
     */
    static double wrapAngle(double radians) {
        if (radians >= -Math.PI && radians < Math.PI) {
            return radians;
        } else {
            // Taking the modulo twice keeps negative sums non-negative; for example 3*PI maps to
            // -PI.
            return ((radians + Math.PI) % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI) - Math.PI;
        }
    }
}
