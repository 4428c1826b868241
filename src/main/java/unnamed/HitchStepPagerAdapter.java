/*
 * Supplies one pager page per body step of the current hitch step; the checklist adapter swaps
 * stepInfo and calls notifyDataSetChanged to rebind it. Each page shows the step line, the step's
 * shared header and the body text. It then adds an image, a button that opens the light sequence
 * screen, or neither.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;
import com.gm.plugin.trailering.util.TraileringConfigUtil;

import java.util.List;

/**
 * Pager adapter creating one page per body step of a hitch step.
 */
public final class HitchStepPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Set by the checklist adapter before it notifies; null means there are no pages.
     */
    TraileringConfigUtil.HitchStepInfo stepInfo;

    HitchStepPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        if (stepInfo != null) {
            List<TraileringConfigUtil.BodyStepInfo> bodySteps = stepInfo.getBodySteps();
            return bodySteps.size();
        }

        return 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View layout = inflater.inflate(R.layout.checklist_pager_item, container, false);

        FontTextView stepText = (FontTextView)layout.findViewById(R.id.step_text);
        FontTextView stepHeaderText = (FontTextView)layout.findViewById(R.id.step_header_text);
        FontTextView stepBodyText = (FontTextView)layout.findViewById(R.id.step_body_text);

        ImageView stepImage = (ImageView)layout.findViewById(R.id.step_image);
        Button stepButton = (Button)layout.findViewById(R.id.step_button);

        // Assumes stepInfo is set; positions only range below getCount, which is its body step
        // count.
        TraileringConfigUtil.BodyStepInfo item = (TraileringConfigUtil.BodyStepInfo) stepInfo.getBodySteps().get(position);
        stepText.setText(item.getStep(context));
        stepHeaderText.setText(stepInfo.getHeader(context));

        stepBodyText.setText(item.getBody(context));

        // Both visibilities are set in every branch, so the layout's defaults never decide what
        // shows; an image takes precedence over the light-test button.
        if (item.hasImage()) {
            stepImage.setVisibility(View.VISIBLE);
            stepImage.setImageResource(item.getImageResId(context));
            stepButton.setVisibility(View.GONE);
        } else if (item.isLightTest()) {
            stepButton.setVisibility(View.VISIBLE);
            stepButton.setOnClickListener(LightSequenceClickListener.instance);
            stepImage.setVisibility(View.GONE);
        } else {
            stepImage.setVisibility(View.GONE);
            stepButton.setVisibility(View.GONE);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys and re-creates all
        // pages; without this, a new stepInfo would leave the old pages on screen.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is its root view.
        return view == object;
    }
}
