// Stands in for the Telenav map kit's Popup, the bubble a MapView shows over a tapped annotation; this one is a plain view that draws nothing.
package com.telenav.mapkit;

import android.content.Context;
import android.widget.FrameLayout;

public class Popup extends FrameLayout {

    public Popup(Context context) {
        super(context);
    }
}
