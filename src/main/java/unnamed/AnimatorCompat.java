/*
 * Static front for animator add-listener, cancel and start calls; each call is forwarded to one
 * implementation chosen once, when the class loads.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

final class AnimatorCompat {
    private static AnimatorImpl impl;

    static {
        // API level 19 and above gets AnimatorImplApi19; anything older gets AnimatorImplBase.
        if(Build.VERSION.SDK_INT >= 19) {
            impl = new AnimatorImplApi19();
        } else {
            impl = new AnimatorImplBase();
        }

    }

    static void addListener(Animator animator, AnimatorListenerAdapter adapter) {
        impl.addListener(animator, adapter);
    }

    static void cancel(Animator animator) {
        impl.cancel(animator);
    }

    static void start(Animator animator) {
        impl.start(animator);
    }
}
