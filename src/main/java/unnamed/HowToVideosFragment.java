/*
 * Screen that shows the how-to video list and an inline resizable player, acting as the view for
 * HowToVideosPresenter. Once the activity exists it injects the presenter, binds itself as the
 * presenter's view, registers the presenter on the event bus and, when a vehicle is known, starts
 * the variant fetch. The presenter then calls back into showVariants, showVideoList or one of the
 * dialog methods. Tapping a row plays that video inline, pause and resume save and restore its
 * position, and back closes the inline player first.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gm.plugin.howtovideos.sdk.model.BrightcoveResponse;
import com.gm.plugin.howtovideos.ui.fullscreen.ResizableVideoView;

import java.util.List;
import android.support.v7.app.AlertDialog;

public class HowToVideosFragment extends Fragment implements BackPressHandler, View.OnClickListener, HowToVideosPresenter.HowToVideosView
{
    /**
     * Filled by injection in onActivityCreated; the lifecycle, dialog and click methods below all
     * read it.
     */
    public HowToVideosPresenter presenter;

    /**
     * Both views are null until onViewCreated looks them up.
     */
    private RecyclerView recyclerView;

    private ResizableVideoView videoView;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The screen-view event is sent on every creation, whether or not videos load later.
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_how_things_work);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {

        return inflater.inflate(R.layout.fragment_howtovideos, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Injection must happen before the presenter is touched, and binding the view must happen
        // before any presenter callback arrives.
        HowToVideosPlugin.getInjector().injectFragment(this);
        presenter.view = this;

        // register the presenter for variant events once
        if (!presenter.eventBus.isRegistered(presenter))
        {
            presenter.eventBus.register(presenter);
        }
        // With no vehicle nothing is fetched. Otherwise progress is shown first, and the presenter
        // hides it on each outcome of the variant event and the search.
        if (presenter.vehicle != null)
        {
            presenter.analytics.showProgress(presenter.resources.getString(HowToVideosPresenter.PLEASE_WAIT_TEXT));
            presenter.modelVariantFacade.fetchList();
        }

        final Bundle arguments = getArguments();
        // A caller can pass a custom filter tag, which the presenter then sends in place of its
        // default tag. Its presence also records the extra analytics screen.
        if (arguments != null && arguments.containsKey("CUSTOM_FILTER_TAG"))
        {
            presenter.customFilterTag = arguments.getString("CUSTOM_FILTER_TAG");
            presenter.trackWatchLearn();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        videoView = view.findViewById(R.id.videoView);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated.
        presenter.eventBus.unregister(presenter);
        presenter.modelVariantFacade.removeModelVariant();
    }

    @Override
    public final void showVideoList(@NonNull final List<BrightcoveResponse.Video> videos)
    {
        // This fragment is the adapter's listener, and onClick below reads the video from the
        // clicked view's tag.
        final VideoListAdapter videoListAdapter = new VideoListAdapter(videos, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(videoListAdapter);

        final ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getContext());
        recyclerView.addItemDecoration(dividerItemDecoration);
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showLoading()
    {
        // Despite the name, this shows the no-video-found dialog; the presenter calls it from
        // onEmpty.
        DialogBuilder.showNeutralDialog(getContext(),
                getString(R.string.how_things_work_dialog_error_no_video_found), null, createOkButton());
    }

    @Override
    public final void showError()
    {
        // Shown when the variant load fails, or when a search fails while the network is
        // connected.
        DialogBuilder.showNeutralDialog(getContext(), getString(R.string.how_things_work_dialog_error_service_failure), null,
                createOkButton());
    }

    @NonNull
    private DialogOption createOkButton()
    {
        return new DialogOption(getString(R.string.global_dialog_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public final void onClick(final DialogInterface dialog, final int which)
            {
                presenter.closeDialog();
            }
        });
    }

    @Override
    public final void dismiss()
    {
        // Despite its name, this shows the network-error dialog. The presenter calls it from
        // onError when offline, and acknowledging it navigates back.
        DialogBuilder.showNetworkErrorDialog(getContext(), new DialogInterface.OnClickListener()
        {
            @Override
            public final void onClick(final DialogInterface dialog, final int which)
            {
                presenter.closeDialog();
            }
        });
    }

    @Override
    public final void showVariants(@NonNull final String[] variants)
    {
        // The index tapped in the dialog maps straight back into the same variants array that goes
        // to the presenter.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.select_dialog_item, variants);
        final TextView title = (TextView) LayoutInflater.from(getActivity()).
                inflate(R.layout.dialog_title, null);
        title.setText(R.string.owners_manual_dialog_model_variant_message);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setCustomTitle(title).setAdapter(adapter, new DialogInterface.OnClickListener()
        {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int i)
            {
                presenter.onVariantSelected(variants[i]);
            }
        });
        // Cancelling the chooser without a pick navigates back, so no video search starts.
        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
        {
            @Override
            public final void onCancel(final DialogInterface dialog)
            {
                presenter.closeDialog();
            }
        };
        // set the cancel listener directly on the builder's parameters
        builder.setOnCancelListener(cancelListener);
        builder.create().show();
    }

    @Override
    public boolean onBackPressed()
    {

        // Clearing the arguments and the filter tag makes a later onActivityCreated or search fall
        // back to the default tag.
        if (getArguments() != null)
        {
            getArguments().clear();
        }
        presenter.customFilterTag = "";

        // Back is consumed only to close a visible inline player; otherwise false is returned and
        // this fragment leaves the press unhandled.
        if (videoView != null && videoView.isShown())
        {

            videoView.close();
            return true;
        }
        else
        {

            return false;
        }
    }

    @Override
    public void onClick(final View v)
    {
        // Each clicked row must carry its Video as the view tag; setupView then loads that video
        // into the inline player.
        final BrightcoveResponse.Video video = (BrightcoveResponse.Video) v.getTag();
        videoView.setupView(video);
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // remember where playback stopped so it can be resumed there
        videoView.position = videoView.videoView.getCurrentPosition();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Seeks only while the player is on screen. When the seek completes, the VideoSeekListener
        // set at prepare time starts playback again.
        if (videoView.videoView.isShown())
        {
            videoView.videoView.seekTo(videoView.position);
        }
    }
}
