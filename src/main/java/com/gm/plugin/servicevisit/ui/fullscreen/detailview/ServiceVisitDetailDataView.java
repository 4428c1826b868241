package com.gm.plugin.servicevisit.ui.fullscreen.detailview;

import android.content.Context;
import android.util.AttributeSet;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.ServiceVisitDetailPresenter;
import unnamed.ServiceVisitPlugin;

/**
 * Info block with the details of the vehicle's current service visit. Injection needs the
 * service visit plugin's component to exist.
 */
public class ServiceVisitDetailDataView extends InfoBlock {
    public ServiceVisitDetailPresenter presenter;

    public ServiceVisitDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ServiceVisitPlugin.getComponent().inject21(this);
    }
}
