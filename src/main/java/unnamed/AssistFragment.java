/*
 * Full-screen assistance page that shows or hides its roadside, advisor, EV and brand info blocks
 * as AssistPresenter decides, and turns their button clicks into calls or navigation. The view
 * lookups in onViewCreated come before onActivityCreated, which injects the presenter through the
 * card's static injector, sets itself as the view and calls refresh. Blocks whose content needs
 * attachment are filled through runWhenAttached, and dial requests from the buttons pass the
 * presenter's telephony check and a confirmation dialog before IntentHelper places the call.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.EvAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.RoadsideAssistInfoBlock;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

public class AssistFragment extends Fragment
    implements AssistActions, AssistPresenter.AssistView
{

    /**
     * Set by the injector, not the constructor; dialNumber places calls through it.
     */
    public IntentHelper callNumberHelper;
    /**
     * Package-visible because BrandAdvisorRunnable reads it, as OnStarCardRunnable reads
     * onStarInfoBlock.
     */
    BrandAdvisorInfoBlock brandInfoBlock;
    OnStarAdvisorCardInfoBlock onStarInfoBlock;
    public AssistPresenter presenter;
    private EvAdvisorInfoBlock evInfoBlock;
    private RoadsideAssistInfoBlock roadsideInfoBlock;

    public AssistFragment()
    {
    }

    // Runs the action now if the view is attached, otherwise once it gets attached.
    private void runWhenAttached(final View target, final Runnable action)
    {
        if (target.isAttachedToWindow())
        {
            action.run();
        } else
        {
            // The listener removes itself on either callback, so the action runs at most once, and
            // a detach before any attach drops it.
            target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public final void onViewAttachedToWindow(View view)
                {
                    target.removeOnAttachStateChangeListener(this);
                    if (target.isAttachedToWindow())
                    {
                        action.run();
                    }
                }

                @Override
                public final void onViewDetachedFromWindow(View view)
                {
                    target.removeOnAttachStateChangeListener(this);
                }
            });
        }
    }

    @Override
    public final void confirmCall(String s)
    {
        // Only the positive button gets the listener; cancel passes null, which just dismisses the
        // dialog.
        CallConfirmListener listener = new CallConfirmListener(this, s);
        (new AlertDialog.Builder(getActivity())).setTitle(R.string.dial_confirm_label_title).setMessage(R.string.dial_confirm_label_description).setPositiveButton(R.string.global_dialog_ok, listener).setNegativeButton(R.string.global_dialog_cancel, null).show();
    }

    @Override
    public final void dialNumber(String s)
    {
        // Reached after the user confirms the dialog; nothing is checked here.
        callNumberHelper.callNumber(s);
    }

    @Override
    public final void hideOnStarActions()
    {
        // GONE, so the hidden block takes no layout space.
        onStarInfoBlock.setVisibility(View.GONE);
    }

    @Override
    public final void hideRoadsideActions()
    {
        roadsideInfoBlock.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Needs AssistDashboardCard.onCreated to have run, since getInjector is null until then.
        AssistDashboardCard.getInjector().injectAssistFragment(this);
        // The view must be set before refresh, which calls back into the show and hide methods
        // that use the blocks found in onViewCreated.
        presenter.view = this;
        presenter.refresh();
    }

    @Override
    public final void onBrandCallClicked()
    {
        presenter.callRoadside();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_assistance);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return layoutinflater.inflate(R.layout.fragment_assist, viewgroup, false);
    }

    @Override
    public final void onOnStarCallClicked()
    {
        presenter.callOnStar();
    }

    @Override
    public final void onOnStarPhoneClicked()
    {
        AssistPresenter assistpresenter = presenter;
        // A null config or an empty number leaves the click without effect.
        if (assistpresenter.countryConfig != null)
        {
            String s = assistpresenter.countryConfig.cac_assistance_phone;
            if (!StringUtils.isEmpty(s))
            {
                assistpresenter.dialPhone(s);
            }
        }
    }

    @Override
    public final void onRequestAssistanceClicked()
    {
        AssistPresenter assistpresenter = presenter;
        // A null URL ends the click with no navigation.
        String s = assistpresenter.routerHelper.buildUrlWithVin();
        if (s == null)
        {
            return;
        } else
        {
            // The bundle carries the URL and banner title for WebFragment, plus the analytics
            // screen key.
            Bundle bundle = WebFragment.createArguments(s, assistpresenter.resourceUtil.getString(R.string.roadside_banner_title));
            bundle.putInt("analyticsKeyId", R.string.analytics_screen_view_roadside);
            // The route the card maps to WebFragment.
            NavigationRequest.Builder builder = (new NavigationRequest.Builder()).setRoute("assistance/showRequestAssistance");
            builder.extras = bundle;
            NavigationRequest request = builder.build();
            assistpresenter.router.navigate(request);
            return;
        }
    }

    @Override
    public final void onRoadsideCallClicked()
    {
        AssistPresenter assistpresenter = presenter;
        String s1 = assistpresenter.dataSource.getEvAdvisorPhone();
        if (!StringUtils.isEmpty(s1))
        {
            assistpresenter.dialPhone(s1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // These IDs must exist in fragment_assist, since the show and hide methods use the fields
        // directly.
        roadsideInfoBlock = (RoadsideAssistInfoBlock)view.findViewById(R.id.roadsideAssistanceInfoBlock);
        onStarInfoBlock = (OnStarAdvisorCardInfoBlock)view.findViewById(R.id.onstarAdvisorInfoBlock);
        evInfoBlock = (EvAdvisorInfoBlock)view.findViewById(R.id.evAdvisorInfoBlock);
        brandInfoBlock = (BrandAdvisorInfoBlock)view.findViewById(R.id.brandInfoBlock);
    }

    @Override
    public final void showBrandActions(final int iconResId, final String headerText, final List<String> brands)
    {
        // The callback is set first so the block's buttons can reach this fragment.
        brandInfoBlock.setAssistFragmentCallback(this);
        // Header, bullets and button are added once the block is attached, while visibility
        // changes right away either way.
        runWhenAttached(brandInfoBlock, new BrandAdvisorRunnable(this, iconResId, headerText, brands));
        brandInfoBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showCallNotEnabled(String s)
    {
        // The number is formatted into the not-enabled message.
        s = getString(R.string.global_dialog_not_call_enabled, new Object[] {
            s
        });
        DialogBuilder.createPositiveDialog(getActivity(), s, getString(R.string.global_dialog_ok)).show();
    }

    @Override
    public final void showEvActions(int i)
    {
        evInfoBlock.setAssistFragmentCallback(this);
        EvAdvisorInfoBlock evadvisorinfoblock = evInfoBlock;
        // The text from i goes into the title, the description and the call-button label; s1
        // repeats the call that produced s.
        String s = evadvisorinfoblock.formatString(i, new String[0]);
        evadvisorinfoblock.setHeaderText(evadvisorinfoblock.formatString(R.string.assistance_vehicle_specific_title, new String[] {
            s
        }));
        evadvisorinfoblock.setHeaderIcon(R.drawable.icon_phone_number);
        evadvisorinfoblock.setHeaderDescription(evadvisorinfoblock.formatString(R.string.assistance_vehicle_specific_description, new String[] {
            s
        }));
        // Two fixed bullets follow the header.
        evadvisorinfoblock.addBullet(evadvisorinfoblock.context.getString(R.string.assistance_vehicle_specific_bullet_1));
        evadvisorinfoblock.addBullet(evadvisorinfoblock.context.getString(R.string.assistance_vehicle_specific_bullet_2));
        String s1 = evadvisorinfoblock.formatString(i, new String[0]);
        // The listener routes the single button back to onRoadsideCallClicked through the block's
        // callback.
        evadvisorinfoblock.setButtons(new EvAdvisorButtonListener(evadvisorinfoblock), new String[] {
            evadvisorinfoblock.formatString(R.string.global_label_call_advisor, new String[] {
                s1
            })
        });
        evInfoBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showOnStarActions()
    {
        onStarInfoBlock.setAssistFragmentCallback(this);
        runWhenAttached(onStarInfoBlock, new OnStarCardRunnable(this));
        onStarInfoBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showRoadsideActions()
    {
        roadsideInfoBlock.setAssistFragmentCallback(this);
        RoadsideAssistInfoBlock roadsideassistinfoblock = roadsideInfoBlock;
        RoadsideAssistPresenter roadsidePresenter = roadsideassistinfoblock.presenter;
        // Button IDs are string resource IDs that RoadsideAssistPresenter compares on click; e.g.
        // both checks passing gives [CALL_BUTTON_ID, REQUEST_BUTTON_ID] in that order, neither
        // gives an empty array.
        ArrayList arraylist = new ArrayList();
        if (roadsidePresenter.eligibility.canCallRoadside())
        {
            arraylist.add(Integer.valueOf(RoadsideAssistPresenter.CALL_BUTTON_ID));
        }
        if (roadsidePresenter.eligibility.canRequestRoadside())
        {
            arraylist.add(Integer.valueOf(RoadsideAssistPresenter.REQUEST_BUTTON_ID));
        }
        int[] buttonIds = Ints.toArray(arraylist);
        // The block's presenter supplies the eligibility above and also receives the button
        // clicks.
        roadsideassistinfoblock.setButtons(roadsideassistinfoblock.presenter, buttonIds);
        roadsideInfoBlock.setVisibility(View.VISIBLE);
    }

}
