/*
 * Quick view card that hosts the energy assistant in one hybrid web view, held statically in
 * HybridWebViewHolder and shared by all instances. After inflation it builds its Dagger component
 * and injects the presenter and account manager. The first instance that finds no shared web view
 * creates and loads it, registers for bus events and records the selected VIN. Plugin exit, or a
 * switch to a different VIN, releases the shared web view and unregisters, so the next inflated
 * view builds a fresh one.
 */
package com.gm.plugin.energyassistant.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import unnamed.DaggerEnergyAssistantQuickViewComponent;
import unnamed.AccountManager;
import unnamed.EnergyAssistantCard;
import unnamed.EnergyAssistantComponent;
import unnamed.EnergyAssistantPresenter;
import unnamed.EnergyAssistantQuickViewModule;
import unnamed.HybridWebViewHolder;
import unnamed.PluginExitEvent;
import unnamed.VinChangedEvent;
import dagger.internal.Preconditions;
import unnamed.R;

public class EnergyAssistantQuickView extends RelativeLayout implements EnergyAssistantPresenter.EnergyAssistantViewContract
{
    public EnergyAssistantPresenter energyAssistantPresenter;
    public AccountManager vehicleProvider;
    private String vin;

    public EnergyAssistantQuickView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.energyassistant_quick_view, this);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The component needs both the parent EnergyAssistantCard component and a module bound to
        // this view before it can inject.
        DaggerEnergyAssistantQuickViewComponent.Builder builder = new DaggerEnergyAssistantQuickViewComponent.Builder((byte) 0);
        builder.component = Preconditions.checkNotNull(EnergyAssistantCard.getComponent());
        builder.module = Preconditions.checkNotNull(new EnergyAssistantQuickViewModule(this));
        if (builder.module == null)
        {
            throw new IllegalStateException(EnergyAssistantQuickViewModule.class.getCanonicalName() + " must be set");
        }
        if (builder.component == null)
        {
            throw new IllegalStateException(EnergyAssistantComponent.class.getCanonicalName() + " must be set");
        }
        new DaggerEnergyAssistantQuickViewComponent(builder, (byte) 0).inject(this);
        if (HybridWebViewHolder.webView == null)
        {
            EnergyAssistantCard.getParentComponent().getEventBus().register(this);
            HybridWebViewHolder.webView = HybridWebViewHolder.create(getContext());
            // The cast requires the view's context to be an Activity.
            HybridWebViewHolder.webView.setActivityClass(((Activity)getContext()).getClass());
            HybridWebViewHolder.webView.setRoute("energyassistant/show");
            HybridWebViewHolder.webView.setPluginComponent(EnergyAssistantCard.getParentComponent());
            HybridWebViewHolder.webView.loadPage("file:///android_asset/index.html?sync=master");
            // The VIN is recorded only together with registration, so vin is set whenever the
            // VinChangedEvent handler can run.
            vin = vehicleProvider.getSelectedVehicle().getVin();
        }
    }

    public void onEventMainThread(PluginExitEvent pluginExitEvent)
    {
        if (HybridWebViewHolder.webView != null)
        {
            HybridWebViewHolder.webView.release();
            HybridWebViewHolder.webView = null;
        }
        // Unregisters even when another path has already released the web view.
        EnergyAssistantCard.getParentComponent().getEventBus().unregister(this);
    }


    public void onEventMainThread(VinChangedEvent vinChangedEvent)
    {
        // An event that leaves the same VIN selected keeps both the web view and the registration.
        if (!vehicleProvider.getSelectedVehicle().getVin().equals(vin))
        {
            if (HybridWebViewHolder.webView != null)
            {
                HybridWebViewHolder.webView.release();
                HybridWebViewHolder.webView = null;
            }
            EnergyAssistantCard.getParentComponent().getEventBus().unregister(this);
        }
    }
}
