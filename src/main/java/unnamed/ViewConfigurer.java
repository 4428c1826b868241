/*
 * Callback that configures an inflated view before addCustomButtonView adds it.
 */
package unnamed;

import android.view.View;

public interface ViewConfigurer {
    void configure(View view);
}
