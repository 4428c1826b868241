/*
 * Compound info block view that inflates a layout into itself with vertical orientation. It keeps
 * references to a header title, a circular icon, a description, a bullet list and a button
 * container. Callers fill it through setters. setHeaderIcon tints the icon from the
 * InfoBlockHeader styleable attributes of the attribute set given at construction, defaulting the
 * background to the theme's brandAccent and the foreground to white. Bullets are inflated one per
 * call and appended, and button adds are passed to the InfoBlockButtonContainer.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

public class AssistInfoBlock extends InfoBlock {
    private final Context context;
    private final AttributeSet attributeSet;
    private final FontTextView headerTextView;
    private final ImageView headerIcon;
    private final TextView headerDescription;
    private final LinearLayout bulletContainer;
    private final InfoBlockButtonContainer buttonContainer;

    public AssistInfoBlock(Context context, AttributeSet attributeSet) {
        this(R.layout.assist_info_block, context, attributeSet);
    }

    /**
     * Subclasses may pass another layout, but it must provide every id looked up below with views
     * of the cast types, or a field is null and later setters throw.
     */
    protected AssistInfoBlock(int layoutToLoad, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.attributeSet = attributeSet;
        LayoutInflater.from(context).inflate(layoutToLoad, this);
        setOrientation(InfoBlock.VERTICAL);
        headerTextView = (FontTextView) findViewById(R.id.header_top_text);
        headerIcon = (ImageView) findViewById(R.id.circleIconId);
        headerDescription = (TextView) findViewById(R.id.header_description);
        bulletContainer = (LinearLayout) findViewById(R.id.assist_info_block_bullet_text_container);
        buttonContainer = (InfoBlockButtonContainer) findViewById(R.id.buttons);
    }

    public void setHeaderText(String text) {
        this.headerTextView.setText(text);
    }

    public void setHeaderIcon(int iconId) {
        // Styled attributes are read again on each call from the construction-time attribute set,
        // and recycled only after both colors are read.
        TypedArray theme = context.getTheme().obtainStyledAttributes(this.attributeSet, R.styleable.InfoBlockHeader, 0, 0);
        this.headerIcon.setImageResource(iconId);
        int backgroundColor = theme.getColor(R.styleable.InfoBlockHeader_background_color, getBrandAccentColor());
        // The background tint is applied only when the icon has a background drawable; SRC_IN
        // keeps the drawable's shape and replaces its color.
        if (this.headerIcon.getBackground() != null) {
            this.headerIcon.getBackground().setColorFilter(backgroundColor , PorterDuff.Mode.SRC_IN);
        }
        int foregroundColor = theme.getColor(R.styleable.InfoBlockHeader_foreground_color, Color.WHITE);
        theme.recycle();
        this.headerIcon.setColorFilter(foregroundColor);
    }

    public void setHeaderDescription(String description) {
        this.headerDescription.setText(description);
        // The description starts hidden in effect only until the first set; nothing in this class
        // hides it again.
        this.headerDescription.setVisibility(View.VISIBLE);
    }

    private int getBrandAccentColor() {
        TypedValue typedValue = new TypedValue();
        this.context.getTheme().resolveAttribute(R.attr.brandAccent, typedValue, true);
        // With true, resolveAttribute follows references, so data holds the final color value of
        // brandAccent.
        return typedValue.data;
    }

    public final void addBulletText(String text) {
        // Inflated with a null parent, so the layout's root params are ignored and addView gives
        // the bullet default params.
        TextView bulletText = (TextView) inflate(getContext(), R.layout.info_block_bullet_text, null);
        bulletText.setText(text);
        this.bulletContainer.addView(bulletText);
    }

    public final void addActionButtonsById(InfoBlockButtonIndexListener clickListener, int... buttonIds) {
        this.buttonContainer.addActionButtons(clickListener, buttonIds);
    }

    public final void addActionButtonsByLabel(InfoBlockButtonTextListener clickListener, String... buttonLabels) {
        this.buttonContainer.addTextButtons(clickListener, buttonLabels);
    }
}
