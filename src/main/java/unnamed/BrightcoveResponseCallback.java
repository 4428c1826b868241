/*
 * Turns a Retrofit callback for a video search into the three outcomes of
 * BrightcoveVideoRepository.VideoSearchCallback, so each response or failure ends in exactly one
 * of onVideosFound, onEmpty or onError.
 */
package unnamed;

import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public final class BrightcoveResponseCallback implements Callback {
    final BrightcoveVideoRepository repository;
    final BrightcoveVideoRepository.VideoSearchCallback callback;

    public BrightcoveResponseCallback(BrightcoveVideoRepository repository, BrightcoveVideoRepository.VideoSearchCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void success(Object o, Response response) {
        BrightcoveResponse brightcoveResponse = (BrightcoveResponse) o;
        // A null body or a null video list counts as an error, while a list that is present but
        // empty is reported as the separate empty case.
        if (brightcoveResponse != null && brightcoveResponse.videos != null) {
            if (!brightcoveResponse.videos.isEmpty()) {
                // Listeners get a read-only view, so they cannot change the response's list
                // through it.
                callback.onVideosFound(Collections.unmodifiableList(brightcoveResponse.videos));
            } else {
                callback.onEmpty();
            }
        } else {
            callback.onError();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onError();
    }
}
