package com.gm.plugin.trailering.ui.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.BulletPointsPresenter;
import unnamed.TraileringDashboardPlugin;

/**
 * Info block listing the steps of the trailer light sequence as bullet points. Injection needs
 * TraileringDashboardPlugin to have built its component first.
 */
public class LightSequenceInfoBlock extends InfoBlock implements BulletPointsPresenter.BulletPointsView {
    public BulletPointsPresenter presenter;
    private final TextView bulletPoints;

    public LightSequenceInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TraileringDashboardPlugin.getInstance().inject(this);
        this.bulletPoints = new TextView(context);
        addView(this.bulletPoints);
    }

    @Override
    public void setBulletPoints(String bulletPoints) {
        this.bulletPoints.setText(bulletPoints);
    }
}
