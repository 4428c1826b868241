/*
 * Holds one public, assignable listener that is handed comprehensive score details.
 */
package unnamed;

import com.gm.plugin.smart_driver.views.ComprehensiveScoreDetails;

public final class ScoreDetailsHolder {
    public ScoreListener listener;

    public interface ScoreListener {
        void onScoreDetails(ComprehensiveScoreDetails comprehensiveScoreDetails);
    }
}
