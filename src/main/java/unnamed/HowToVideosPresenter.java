/*
 * Drives the how-to video screen. It waits for the model-variant load event, settles which variant
 * to use, searches the video service by tags and reports the result to the bound HowToVideosView.
 * The view must be bound and the presenter registered on the event bus before the event arrives,
 * because every result path calls view. Search results return through the VideoSearchCallback
 * methods, and each one hides the progress indicator before updating the view. A search needs a
 * vehicle, since loadVideos reads its make and year.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;
import com.gm.plugin.howtovideos.sdk.model.HowToModelVariantFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import com.google.common.base.Optional;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class HowToVideosPresenter implements BrightcoveVideoRepository.VideoSearchCallback
{
    static final int PLEASE_WAIT_TEXT = R.string.global_dynamic_text_please_wait;

    @NonNull
    private final BrightcoveVideoRepository loader;

    @Nullable
    private final LocaleResolver3 sessionStore;

    @NonNull
    final NavBar analytics;

    @NonNull
    final StringResolver resources;

    @NonNull
    private final LoginState networkChecker;

    @NonNull
    final ModelVariantManager modelVariantFacade;

    @NonNull
    private final Navigator dialogs;

    @NonNull
    final EventBus eventBus;

    /**
     * Extra search tag. When it is null or empty, the fallback tag is sent instead. The fragment
     * sets it from its arguments and clears it on back.
     */
    @NonNull
    String customFilterTag;

    /**
     * Bound by the fragment after injection; null until then.
     */
    HowToVideosView view;

    /**
     * Null when the provider had no vehicle at construction, in which case the fragment skips the
     * variant fetch.
     */
    @Nullable
    Vehicle vehicle;

    public HowToVideosPresenter(@NonNull final BrightcoveVideoRepository loader,
            @NonNull final Provider<Optional<Vehicle>> vehicleProvider,
            @NonNull final LocaleResolver3 sessionStore, @NonNull final NavBar analytics,
            @NonNull final StringResolver resources, @NonNull final LoginState networkChecker,
            @NonNull final HowToModelVariantFacade modelVariantFacade, @NonNull final Navigator dialogs,
            final EventBus eventBus)
    {
        this.loader = loader;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.resources = resources;
        this.networkChecker = networkChecker;
        this.modelVariantFacade = modelVariantFacade;
        this.dialogs = dialogs;
        this.eventBus = eventBus;

        // The vehicle is captured once, so later changes in the provider are not seen here.
        if (vehicleProvider.get().isPresent())
        {
            vehicle = vehicleProvider.get().get();
        }


        customFilterTag = "";
    }


    /**
     * Called on the main thread by the event bus for each variant load result. A failure shows the
     * service error. If a variant is needed, a single option is picked automatically, while any
     * other count, including zero, opens the chooser. Otherwise the search runs at once.
     */
    public final void onEventMainThread(@NonNull final VariantsLoadedEvent event)
    {
        if (event.failed)
        {
            analytics.hideProgress();
            view.showError();
        }
        else if (modelVariantFacade.isVariantNeeded())
        {
            final String[] availableVariants = modelVariantFacade.getAvailableVariants();
            if (availableVariants.length == 1)
            {
                onVariantSelected(availableVariants[0]);
            }
            else
            {
                analytics.hideProgress();
                view.showVariants(availableVariants);
            }
        }
        else
        {
            // The search callbacks hide this again when results arrive.
            analytics.showProgress(resources.getString(PLEASE_WAIT_TEXT));
            loadVideos(modelVariantFacade.getModelWithVariant(vehicle));
        }
    }


    /**
     * Records the pick before asking for the model string, so the search uses the selected
     * variant. Progress is not shown again on this path.
     */
    public final void onVariantSelected(@NonNull final String variant)
    {
        modelVariantFacade.onSelectModelVariant(variant);
        loadVideos(modelVariantFacade.getModelWithVariant(vehicle));
    }

    private void loadVideos(@NonNull final String modelVariant)
    {
        // Fresh account and player-key configs are built for each search, replacing the loader's
        // previous ones.
        loader.accountIdConfig = new BrightcoveVideoRepository.AccountIdConfig(vehicle, sessionStore);
        loader.playerKeyConfig = new BrightcoveVideoRepository.PlayerKeyConfig(vehicle, sessionStore);

        final BrightcoveVideoRepository.VideoQuery videoQuery = new BrightcoveVideoRepository.VideoQuery();
        videoQuery.params.put("limit", "100");
        // The tags, in order, are the model string, make, year, default locale (for example
        // en_US), and then the custom filter tag or the fallback tag.
        videoQuery.tags = Arrays.asList(new String[]{modelVariant, vehicle.getMake(), vehicle.getYear(),
                Locale.getDefault().toString(),
                null != customFilterTag && !"".equals(customFilterTag) ? customFilterTag : "htw"});
        final Map<String, String> queryMap = videoQuery.buildQuery();

        // The ids come from the configs' toString; if either is empty, no request is sent and
        // onError reports the error.
        final String accountId = Objects.toString(loader.accountIdConfig, "");
        final String playerKey = Objects.toString(loader.playerKeyConfig, "");
        if (!"".equals(accountId) && !"".equals(playerKey))
        {
            loader.service.getVideos(accountId, playerKey, queryMap,
                    new BrightcoveResponseCallback(loader, this));
        }
        else
        {
            onError();
        }
    }

    @Override
    public final void onVideosFound(@NonNull final List<BrightcoveResponse.Video> videos)
    {
        // Sorts a copy, so the caller's list is left untouched. The order is rank descending, then
        // name ascending for equal ranks. For example, A(5), B(2), C(5) sorts to A(5), C(5), B(2).
        final ArrayList<BrightcoveResponse.Video> videoList = new ArrayList<>(videos);
        Collections.sort(videoList, new Comparator<BrightcoveResponse.Video>()
        {
            @Override
            public final int compare(@NonNull final BrightcoveResponse.Video lhs,
                    @NonNull final BrightcoveResponse.Video rhs)
            {
                final int result = rhs.getRank().compareTo(lhs.getRank());
                return result == 0 ? lhs.getName().compareTo(rhs.getName()) : result;
            }
        });
        // The view receives a read-only list.
        final List<BrightcoveResponse.Video> sortedList = Collections.unmodifiableList(videoList);

        analytics.hideProgress();
        view.showVideoList(sortedList);
    }

    @Override
    public final void onEmpty()
    {
        analytics.hideProgress();
        view.showLoading();
    }

    @Override
    public final void onError()
    {
        analytics.hideProgress();
        // Also reached when either id is empty. Being offline gets the network dialog, and
        // anything else gets the service-failure dialog.
        if (!networkChecker.isNetworkConnected())
        {
            view.dismiss();
        }
        else
        {
            view.showError();
        }
    }

    /**
     * Used by every dialog's OK or cancel action. It navigates back instead of only closing the
     * dialog.
     */
    final void closeDialog()
    {
        dialogs.goBack();
    }

    public static void trackWatchLearn()
    {
        MessengerAnalytics.trackScreen(R.string.analytics_trailering_Watch_Learn);
    }

    /**
     * Implemented by the fragment. The presenter uses showLoading for the no-video dialog and
     * dismiss for the network-error dialog.
     */
    public interface HowToVideosView
    {
        void showLoading();

        void showVideoList(@NonNull List<BrightcoveResponse.Video> videos);

        void showVariants(@NonNull String[] variants);

        void showError();

        void dismiss();
    }
}
