/*
 * Holds one injection method per receiving type; HowToVideosComponent implements them, and
 * HowToVideosPlugin hands the instance out through getInjector.
 */
package unnamed;

import com.gm.plugin.howtovideos.ui.fullscreen.FullScreenVideoActivity;
import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

public interface HowToVideosInjector {
    void injectPlugin(HowToVideosPlugin howToVideosPlugin);
    void injectFragment(HowToVideosFragment fragment);
    void injectResizableView(ResizableVideoView resizableVideoView);
    void injectFullScreenActivity(FullScreenVideoActivity fullScreenVideoActivity);
}
