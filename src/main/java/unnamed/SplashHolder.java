/*
 * Holds one BaseSplashActivity reference, fixed at construction, for package code.
 */
package unnamed;

import com.gm.gemini.BaseSplashActivity;

public class SplashHolder {
    final BaseSplashActivity splashActivity;

    public SplashHolder(BaseSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
