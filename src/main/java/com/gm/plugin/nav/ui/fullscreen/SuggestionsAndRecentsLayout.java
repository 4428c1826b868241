package com.gm.plugin.nav.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import javax.inject.Provider;

/**
 * The area under the navigation search box that lists the recent destinations.
 * settingsProvider tells whether charging stations are offered among them; until one is set they
 * are not.
 */
public class SuggestionsAndRecentsLayout extends LinearLayout {
    public final ListView recentsList;
    public Provider<Boolean> settingsProvider = new Provider<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.FALSE;
        }
    };

    public SuggestionsAndRecentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.recentsList = new ListView(context);
        addView(this.recentsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
