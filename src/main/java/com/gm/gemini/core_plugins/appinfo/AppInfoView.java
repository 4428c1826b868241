package com.gm.gemini.core_plugins.appinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;

import unnamed.AppInfoPlugin;
import unnamed.AppInfoPresenter;
import unnamed.VersionPresenter;
import unnamed.InfoBlockButtonIndexListener;

/**
 * The app info entries as a view: one button per entry the presenter adds once it is told about
 * this view.
 */
public class AppInfoView extends LinearLayout implements AppInfoPresenter.View {
    public VersionPresenter presenter;
    private final VerticalInfoBlockButtons buttons;

    public AppInfoView(Context context) {
        this(context, null);
    }

    /**
     * Injection needs the app info plugin to have created its component first.
     */
    public AppInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.buttons = new VerticalInfoBlockButtons(context, null);
        addView(this.buttons);
        AppInfoPlugin.getInjector().injectAppInfo(this);
    }

    @Override
    public void addInfoBlockButton(InfoBlockButtonIndexListener listener, int labelRes) {
        this.buttons.addActionButtons(listener, labelRes);
    }
}
