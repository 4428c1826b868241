package com.gm.plugin.vehicle_status.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Translucent gray cover laid over settings that cannot be changed now. While visible it takes
 * every touch, so the controls under it do not react.
 */
public class GrayOverlayView extends View {
    private static final int OVERLAY_COLOR = Color.argb(153, 128, 128, 128);

    public GrayOverlayView(Context context) {
        this(context, null);
    }

    public GrayOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(OVERLAY_COLOR);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
