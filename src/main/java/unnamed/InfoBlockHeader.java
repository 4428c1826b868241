/*
 * Header view with one icon. It inflates the icon layout, then reads the InfoBlockHeader styleable
 * attributes from XML to set the icon drawable, a foreground tint defaulting to white and a
 * background tint defaulting to gray. Public setters accept a raw color, a color resource or a
 * theme attribute resolved by ThemeResolver, and all of them end in the two tint methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class InfoBlockHeader extends LinearLayout {

    private final ImageView iconView;
    private final ThemeResolver colorResolver;

    public InfoBlockHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoBlockHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.colorResolver = new ThemeResolver(context);
        LayoutInflater.from(context).inflate(R.layout.info_block_icon_header, this);
        this.iconView = (ImageView) findViewById(R.id.header_icon);
        // Runs after iconView is found, because the attribute setters use it; an override of
        // setInfoBlockHeaderAttributes runs before the subclass's own fields are set.
        setInfoBlockHeaderAttributes(attrs);
    }

    protected void setInfoBlockHeaderAttributes(AttributeSet attrs) {
        TypedArray themeAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InfoBlockHeader, 0, 0);
        setIconDrawable(themeAttributes);
        setIconForegroundColor(themeAttributes);
        setIconBackgroundColor(themeAttributes);
        // Recycled only after all three values have been read.
        themeAttributes.recycle();
    }

    private void setIconBackgroundColor(TypedArray themeAttributes) {
        setIconBackgroundColor(themeAttributes.getColor(R.styleable.InfoBlockHeader_background_color, Color.GRAY));
    }

    private void setIconForegroundColor(TypedArray themeAttributes) {
        setIconForegroundColor(themeAttributes.getColor(R.styleable.InfoBlockHeader_foreground_color, Color.WHITE));
    }

    private void setIconDrawable(TypedArray themeAttributes) {
        // A missing header_icon attribute gives a null drawable, which clears the icon.
        setIcon(themeAttributes.getDrawable(R.styleable.InfoBlockHeader_header_icon));
    }

    public void setIconForegroundColor(int color) {
        // The one-argument setColorFilter tints with SRC_ATOP mode.
        this.iconView.setColorFilter(color);
    }

    public void setIconForegroundColorRes(int colorRes) {
        setIconForegroundColor(getContext().getResources().getColor(colorRes));
    }

    public void setIconForegroundColorAttr(int colorAttr) {
        setIconForegroundColor(this.colorResolver.resolveColor(colorAttr, true));
    }

    public void setIconBackgroundColor(int color) {
        // Skipped when the icon has no background drawable, so every background setter does
        // nothing for such a layout.
        if (this.iconView.getBackground() != null) {
            this.iconView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setIconBackgroundColorRes(int colorRes) {
        setIconBackgroundColor(getContext().getResources().getColor(colorRes));
    }

    public void setIconBackgroundColorAttr(int colorAttr) {
        setIconBackgroundColor(this.colorResolver.resolveColor(colorAttr, true));
    }

    /**
     * Tints the image view passed in, not this header's icon.
     */
    public final void applyColorRes(int colorRes, ImageView imageView) {
        imageView.setColorFilter(getContext().getResources().getColor(colorRes));
    }

    public void setIconVisiblity(int visibility) {
        // Expects View.VISIBLE, INVISIBLE or GONE.
        this.iconView.setVisibility(visibility);
    }

    public void setIcon(Drawable drawable) {
        this.iconView.setImageDrawable(drawable);
    }

    public void setIcon(int iconRes) {
        this.iconView.setImageResource(iconRes);
    }
}
