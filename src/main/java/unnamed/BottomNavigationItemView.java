/*
 * A bottom navigation bar entry that inflates an icon and two labels, small and large, showing the
 * same title. setChecked decides which label is visible, and at what scale, from shiftingMode and
 * the checked flag. It also moves the icon and refreshes the drawable state. onCreateDrawableState
 * adds state_checked when the bound MenuItemData is checkable and checked, so background and tint
 * selectors follow it. initialize copies every property from a MenuItemData. The public
 * constructor chains through the byte and char private constructors, and only the char constructor
 * does the work.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class BottomNavigationItemView extends FrameLayout implements MenuItemHost.ItemView {
    /**
     * Merged into the drawable state only when itemData is checkable and checked.
     */
    private static final int[] CHECKED_STATE_SET = new int[]{
            android.R.attr.state_checked
    };
    private final int margin;
    private ImageView iconView;
    private final TextView smallLabel;
    private final TextView largeLabel;
    /**
     * Stays -1 until setItemPosition is called.
     */
    private int position;
    /**
     * Inactive text size minus active text size, added to the icon's top margin when checked in
     * non-shifting mode. For example, sizes of 12 px and 14 px give -2, which lifts the icon by 2
     * px.
     */
    private final int textSizeDelta;
    /**
     * Active size over inactive size, for example 14/12 ≈ 1.167, applied to the small label when
     * checked.
     */
    private final float smallLabelScale;
    /**
     * Inactive size over active size, for example 12/14 ≈ 0.857, applied to the large label when
     * unchecked, so both labels show the same size in both states.
     */
    private final float largeLabelScale;
    private boolean shiftingMode;
    private ColorStateList iconTintList;
    private MenuItemData itemData;

    private BottomNavigationItemView(Context context, char unused) {
        super(context, null, 0);
        position = -1;
        Resources resources = this.getResources();
        int textSize = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_text_size);
        final int activeTextSize = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_text_size);
        margin = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_margin);
        textSizeDelta = textSize - activeTextSize;
        smallLabelScale = activeTextSize * 1.0F / textSize;
        largeLabelScale = textSize * 1.0F / activeTextSize;
        LayoutInflater.from(context).inflate(R.layout.design_bottom_navigation_item, this, true);
        this.setBackgroundResource(R.drawable.design_bottom_navigation_item_background);
        iconView = findViewById(R.id.icon);
        smallLabel = this.findViewById(R.id.smallLabel);
        largeLabel = this.findViewById(R.id.largeLabel);
    }

    public BottomNavigationItemView(Context context) {
        this(context, (byte) 0);
    }

    private BottomNavigationItemView(Context context, byte unused) {
        this(context, '\0');
    }

    @Override
    public final void initialize(MenuItemData menuItemData) {
        itemData = menuItemData;
        this.setCheckable(menuItemData.isCheckable());
        this.setChecked(menuItemData.isChecked());
        this.setEnabled(menuItemData.isEnabled());
        this.setIcon(menuItemData.getIcon());
        this.setTitle(menuItemData.getTitle());
        this.setId(menuItemData.getItemId());
        this.setContentDescription(menuItemData.getContentDescription());
        TooltipUtils.setTooltipText(this, menuItemData.getTooltipText());
    }

    public final void setItemPosition(int position) {
        this.position = position;
    }

    public final int getItemPosition() {
        return position;
    }

    public final void setShiftingMode(boolean shiftingMode) {
        this.shiftingMode = shiftingMode;
    }

    @Override
    public final boolean isCondensedTitle() {
        return false;
    }

    @Override
    public final MenuItemData getItemData() {
        return itemData;
    }

    public final void setTitle(CharSequence title) {
        smallLabel.setText(title);
        largeLabel.setText(title);
    }

    /**
     * Checkability is read from itemData in onCreateDrawableState; this only asks for the drawable
     * state to be rebuilt.
     */
    public final void setCheckable(boolean checkable) {
        this.refreshDrawableState();
    }

    public final void setChecked(boolean checked) {
        // Pivots keep the scaling centred horizontally and anchored at the text baseline. Before
        // the first layout, the widths are 0, so the pivot sits at the left edge.
        largeLabel.setPivotX(largeLabel.getWidth() / 2);
        largeLabel.setPivotY(largeLabel.getBaseline());
        smallLabel.setPivotX(smallLabel.getWidth() / 2);
        smallLabel.setPivotY(smallLabel.getBaseline());
        LayoutParams layoutParams;
        // In shifting mode the small label is always hidden. The large label is shown at full size
        // when checked and hidden at half scale otherwise, and the icon moves from the top to the
        // centre.
        if (shiftingMode) {
            if (checked) {
                layoutParams = (LayoutParams) iconView.getLayoutParams();
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                layoutParams.topMargin = margin;
                iconView.setLayoutParams(layoutParams);
                largeLabel.setVisibility(View.VISIBLE);
                largeLabel.setScaleX(1.0F);
                largeLabel.setScaleY(1.0F);
            } else {
                layoutParams = (LayoutParams) iconView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.topMargin = margin;
                iconView.setLayoutParams(layoutParams);
                largeLabel.setVisibility(View.INVISIBLE);
                largeLabel.setScaleX(0.5F);
                largeLabel.setScaleY(0.5F);
            }

            smallLabel.setVisibility(View.INVISIBLE);
        } else if (checked) {
            layoutParams = (LayoutParams) iconView.getLayoutParams();
            layoutParams.gravity = 49;
            // With margin 8 and textSizeDelta -2, the checked icon sits at a top margin of 6.
            layoutParams.topMargin = margin + textSizeDelta;
            iconView.setLayoutParams(layoutParams);
            largeLabel.setVisibility(View.VISIBLE);
            smallLabel.setVisibility(View.INVISIBLE);
            largeLabel.setScaleX(1.0F);
            largeLabel.setScaleY(1.0F);
            smallLabel.setScaleX(smallLabelScale);
            smallLabel.setScaleY(smallLabelScale);
        } else {
            layoutParams = (LayoutParams) iconView.getLayoutParams();
            layoutParams.gravity = 49;
            layoutParams.topMargin = margin;
            iconView.setLayoutParams(layoutParams);
            largeLabel.setVisibility(View.INVISIBLE);
            smallLabel.setVisibility(View.VISIBLE);
            largeLabel.setScaleX(largeLabelScale);
            largeLabel.setScaleY(largeLabelScale);
            smallLabel.setScaleX(1.0F);
            smallLabel.setScaleY(1.0F);
        }

        // Rebuilds the drawable state so that state_checked selectors follow the new flag.
        this.refreshDrawableState();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        smallLabel.setEnabled(enabled);
        largeLabel.setEnabled(enabled);
        iconView.setEnabled(enabled);
        if (enabled) {
            ViewStates.setRippleBackground(this, RippleBackground.createFor(this.getContext()));
        } else {
            ViewStates.setRippleBackground((View) this, (RippleBackground) null);
        }

    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        int[] result;
        // One extra slot is requested so that mergeDrawableStates has room for state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (itemData != null && itemData.isCheckable() && itemData.isChecked()) {
            result = mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        } else {
            result = drawableState;
        }

        return result;
    }

    public final void setIcon(Drawable icon) {
        // A new drawable from the constant state, wrapped and mutated, keeps the tint from
        // changing other users of the same icon. A null icon clears the image.
        if (icon != null) {
            Drawable.ConstantState constantState = icon.getConstantState();
            if (constantState != null) {
                icon = constantState.newDrawable();
            }

            icon = DrawableUtils.wrap(icon).mutate();
            DrawableUtils.setTintList(icon, iconTintList);
        }

        iconView.setImageDrawable(icon);
    }

    /**
     * Before initialize only the tint is stored; after it, the current icon is rebuilt with the
     * new tint.
     */
    public final void setIconTintList(ColorStateList tintList) {
        iconTintList = tintList;
        if (itemData != null) {
            this.setIcon(itemData.getIcon());
        }

    }

    public final void setTextColor(ColorStateList color) {
        smallLabel.setTextColor(color);
        largeLabel.setTextColor(color);
    }

    public final void setItemBackground(int backgroundResId) {
        // A resource id of 0 clears the background.
        Drawable background = (backgroundResId == 0 ? null : IntentLauncher.getDrawable(this.getContext(), backgroundResId));
        ViewStates.setBackground((View) this, background);
    }

}
