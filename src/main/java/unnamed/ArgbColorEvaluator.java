/*
 * Animator type evaluator that blends two packed ARGB int colors for a given fraction, shared
 * through one stateless instance from getInstance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbColorEvaluator implements TypeEvaluator {
    private static final ArgbColorEvaluator INSTANCE = new ArgbColorEvaluator();

    public static ArgbColorEvaluator getInstance() {
        return INSTANCE;
    }

    // interpolates the color channels in linear space (gamma 2.2), alpha linearly
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        int endColor = ((Integer) endValue).intValue();
        // Each channel is cut out by shift and mask 255, so the sign bit of a high alpha does not
        // leak in; alpha stays a plain 0..1 ratio.
        float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
        float startRed = (float) Math.pow((double) (((float) ((startColor >> 16) & 255)) / 255.0f), 2.2d);
        float startGreen = (float) Math.pow((double) (((float) ((startColor >> 8) & 255)) / 255.0f), 2.2d);
        float startBlue = (float) Math.pow((double) (((float) (startColor & 255)) / 255.0f), 2.2d);
        float endAlpha = ((float) ((endColor >> 24) & 255)) / 255.0f;
        float endRed = (float) Math.pow((double) (((float) ((endColor >> 16) & 255)) / 255.0f), 2.2d);
        float endGreen = (float) Math.pow((double) (((float) ((endColor >> 8) & 255)) / 255.0f), 2.2d);
        float endBlue = (float) Math.pow((double) (((float) (endColor & 255)) / 255.0f), 2.2d);
        float alpha = startAlpha + ((endAlpha - startAlpha) * fraction);
        // Raising to 0.4545..., which is 1/2.2, undoes the decoding: at fraction 0.5 between red 0
        // and 255, the linear mix 0.5 becomes about 0.73, giving 186 rather than 128.
        float red = (float) Math.pow((double) (startRed + ((endRed - startRed) * fraction)), 0.45454545454545453d);
        float green = (float) Math.pow((double) (startGreen + ((endGreen - startGreen) * fraction)), 0.45454545454545453d);
        float blue = (float) Math.pow((double) (startBlue + ((endBlue - startBlue) * fraction)), 0.45454545454545453d);
        // Channels are rounded and packed back into one ARGB int, alpha in the top byte, and
        // returned boxed as an Integer.
        return (((Math.round(alpha * 255.0f) << 24) | (Math.round(red * 255.0f) << 16)) | (Math.round(green * 255.0f) << 8)) | Math.round(255.0f * blue);
    }
}
