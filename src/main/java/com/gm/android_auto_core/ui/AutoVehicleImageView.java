/*
 * Layout that inflates an image view and a progress bar from a layout resource and forwards image
 * and alpha setters to the inner image view. All constructors chain to the three-argument one. It
 * inflates the layout, looks up the children, applies an optional maximum width and registers this
 * view as its controller's listener.
 */
package com.gm.android_auto_core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.VehicleImageController;
import unnamed.R;

public class AutoVehicleImageView extends RelativeLayout implements
        VehicleImageController.VehicleImageListener {

    /**
     * Each instance owns its controller, and the constructor makes this view its listener.
     */
    VehicleImageController controller = new VehicleImageController();
    private AppCompatImageView imageView;
    private ProgressBar progressBar;

    public void setImageResource(int loadImage) {
        imageView.setImageResource(loadImage);
    }

    public AutoVehicleImageView(Context context) {
        this(context, null);
    }

    public AutoVehicleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoVehicleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray localTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoVehicleImageView, 0, 0);

        // Inflation has to come before the findViewById calls, because the children exist only
        // once the layout is attached to this view.
        inflate(getContext(), R.layout.auto_image_vehicle_view, this);
        imageView = (AppCompatImageView)findViewById(R.id.imageView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        int maxWidth = localTypedArray.getDimensionPixelSize(R.styleable.AutoVehicleImageView_maxWidth, 0);
        localTypedArray.recycle();
        // A width of 0, which is also the default when the attribute is absent, leaves the image
        // view's own maximum width unchanged.
        if ( maxWidth != 0 ) {
            imageView.setMaxWidth(maxWidth);
        }

        controller.listener = this;
    }

    public void setImageAlpha(int alpha) {
        imageView.setImageAlpha(alpha);
    }
}
