/*
 * Abstract vertical LinearLayout that inflates TextView buttons into a layout supplied by the
 * subclass through getButtonLayout, with dividers before the first row and between rows. Buttons
 * built from string resource ids report that id to an InfoBlockButtonIndexListener when clicked.
 * Buttons built from literal labels report a string to an InfoBlockButtonTextListener instead.
 * Each label also sets a content description with an accessibility suffix. Later calls find
 * buttons by their current text, ignoring case, to enable, disable, hide, relabel or recolor them.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class InfoBlockButtonContainer extends LinearLayout {
    protected static final int lineDividerRes = R.drawable.line_divider;
    public final Context context;

    public InfoBlockButtonContainer(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    /**
     * Dividers are shown at the beginning and between children of this layout, never after the
     * last child.
     */
    public InfoBlockButtonContainer(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        this.context = context;
        setOrientation(VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), lineDividerRes));
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE);
    }

    public final void addActionButtons(InfoBlockButtonIndexListener clickListener, int... buttonRes) {
        addActionButtonsWithLayout(R.layout.info_block_action_button, clickListener, buttonRes);
    }

    public final void addColoredActionButtons(int color, InfoBlockButtonIndexListener clickListener, int... buttonRes) {
        int actionButtonRes = R.layout.info_block_action_button;
        for (int i = 0; i <= 0; i++) {
            int buttonId = buttonRes[0];
            TextView newButton = inflateButton(actionButtonRes);
            // color is an ARGB color value, not a resource id.
            newButton.setTextColor(color);
            bindActionButton(clickListener, newButton, buttonId);
            getButtonLayout().addView(newButton);
        }
    }

    public final void addTextButtons(InfoBlockButtonTextListener clickListener, String... buttonLabels) {
        addTextButtonsWithLayout(R.layout.info_block_action_button, clickListener, buttonLabels);
    }

    /**
     * regionNames is indexed in step with buttonLabels, so it needs at least as many entries; a
     * click reports the region name, not the visible label.
     */
    public final void addRegionTextButtons(int color, InfoBlockButtonTextListener clickListener, String[] regionNames, String... buttonLabels) {
        int actionButtonLayout = R.layout.info_block_action_button;
        String[] buttons = buttonLabels.clone();
        for (int i = 0; i < buttons.length; i++) {
            TextView newButton = inflateButton(actionButtonLayout);
            newButton.setTextColor(color);
            // Each row gets the region picker row background in place of the layout's own.
            newButton.setBackground(getResources().getDrawable(R.drawable.bg_region_country_picker_row));
            String region = regionNames[i];
            String buttonLabel = buttons[i];
            setEqualLayoutWeight(newButton);
            setButtonLabel(newButton, buttonLabel);
            // Region buttons report through TextButtonClickListener and notifyTextButtonClicked
            // rather than the dispatch path used by addTextButtonsWithLayout.
            newButton.setOnClickListener(new TextButtonClickListener(clickListener, region));
            getButtonLayout().addView(newButton);
        }
    }

    public final void addListButtons(InfoBlockButtonIndexListener clickListener, int... buttonRes) {
        addActionButtonsWithLayout(R.layout.info_block_list_button, clickListener, buttonRes);
    }

    /**
     * Inflated against this container so its XML layout params exist, then setEqualLayoutWeight
     * overwrites them, keeping only the height; the configurer runs before the view is added.
     */
    public final void addCustomButtonView(int layout, ViewConfigurer viewConfigurer) {
        View newButton = LayoutInflater.from(getContext()).inflate(layout, this, false);
        viewConfigurer.configure(newButton);
        setEqualLayoutWeight(newButton);
        getButtonLayout().addView(newButton);
    }

    /**
     * Every add, lookup and clear in this class goes through the layout the subclass returns here.
     */
    protected abstract LinearLayout getButtonLayout();

    /**
     * Matches every TextView child by its current text ignoring case, so a button renamed by
     * setButtonText is found by its new label; other children are skipped, and no match gives an
     * empty list.
     */
    public final List<TextView> findButtonsByLabel(String label) {
        List<TextView> matchingButtons = new ArrayList<>();
        for (int i = 0; i < getButtonLayout().getChildCount(); i++) {
            View childView = getButtonLayout().getChildAt(i);
            if (childView instanceof TextView) {
                TextView childTextView = (TextView) childView;
                if (childTextView.getText().toString().equalsIgnoreCase(label)) {
                    matchingButtons.add(childTextView);
                }
            }
        }
        return matchingButtons;
    }

    /**
     * Enabling reapplies the PrimaryButtonText style, and disabling grays the text with
     * section_label_text; only clickability changes, not the view's enabled state.
     */
    public final void setButtonEnabled(String buttonLabel, boolean enabled) {
        List<TextView> textViews = findButtonsByLabel(buttonLabel);
        for (View buttonView : textViews) {
            if (buttonView instanceof TextView) {
                TextView textButton = (TextView) buttonView;
                if (textButton.getText().toString().equalsIgnoreCase(buttonLabel)) {
                    if (enabled) {
                        textButton.setTextAppearance(context, R.style.PrimaryButtonText);
                    } else {
                        textButton.setTextColor(getResources().getColor(R.color.section_label_text));
                    }
                    textButton.setClickable(enabled);
                }
            }
        }
    }

    /**
     * GONE, rather than INVISIBLE, lets hidden buttons take no space in the layout.
     */
    public final void setButtonVisible(String buttonLabel, boolean visible) {
        List<TextView> textViews = findButtonsByLabel(buttonLabel);
        for (View buttonView : textViews) {
            if (buttonView instanceof TextView) {
                TextView textButton = (TextView) buttonView;
                if (textButton.getText().toString().equalsIgnoreCase(buttonLabel)) {
                    textButton.setVisibility(visible ? VISIBLE : GONE);
                }
            }
        }
    }

    /**
     * Relabels every button that matches ignoring case; the content description keeps the label
     * set when the button was added.
     */
    public final void setButtonText(String currentButtonLabel, String newButtonLabel) {
        List<TextView> textViews = findButtonsByLabel(currentButtonLabel);
        for (View buttonView : textViews) {
            if (buttonView instanceof TextView) {
                TextView textButton = (TextView) buttonView;
                if (textButton.getText().toString().equalsIgnoreCase(currentButtonLabel)) {
                    textButton.setText(newButtonLabel);
                }
            }
        }
    }

    /**
     * Recolors only the first button whose text matches the resolved string ignoring case;
     * colorRes is a color resource resolved through ContextCompat.
     */
    public final void setLabelButtonColor(int labelRes, int colorRes) {
        String buttonLabel = getResources().getString(labelRes);
        TextView labelButton = null;
        for (int i = 0; i < getButtonLayout().getChildCount(); i++) {
            View childView = getButtonLayout().getChildAt(i);
            if (childView instanceof TextView) {
                TextView textButton = (TextView) childView;
                if (textButton.getText().toString().equalsIgnoreCase(buttonLabel)) {
                    labelButton = textButton;
                    break;
                }
            }
        }
        if (labelButton != null) {
            labelButton.setTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * Covers every TextView child, custom views included if they are TextViews, using the same
     * gray and non-clickable state as disabling by label.
     */
    public final void disableAllButtons() {
        for (int i = 0; i < getButtonLayout().getChildCount(); i++) {
            View childView = getButtonLayout().getChildAt(i);
            if (childView instanceof TextView) {
                TextView textButton = (TextView) childView;
                textButton.setTextColor(getResources().getColor(R.color.section_label_text));
                textButton.setClickable(false);
            }
        }
    }

    /**
     * Undoes disableAllButtons for every TextView child by reapplying PrimaryButtonText and making
     * it clickable.
     */
    public final void enableAllButtons() {
        for (int i = 0; i < getButtonLayout().getChildCount(); i++) {
            View childView = getButtonLayout().getChildAt(i);
            if (childView instanceof TextView) {
                TextView textButton = (TextView) childView;
                textButton.setTextAppearance(context, R.style.PrimaryButtonText);
                textButton.setClickable(true);
            }
        }
    }

    /**
     * Each string resource id becomes one button in array order; an empty array adds nothing.
     */
    private void addActionButtonsWithLayout(int buttonLayout, InfoBlockButtonIndexListener clickListener, int... buttonRes) {
        for (int i = 0; i < buttonRes.length; i++) {
            TextView newButton = inflateButton(buttonLayout);
            bindActionButton(clickListener, newButton, buttonRes[i]);
            getButtonLayout().addView(newButton);
        }
    }

    /**
     * Clicks go through TextButtonDispatchListener, which passes the literal label to the
     * listener.
     */
    public final void addTextButtonsWithLayout(int buttonLayout, InfoBlockButtonTextListener clickListener, String... buttonLabels) {
        for (String buttonLabel : buttonLabels) {
            TextView newButton = inflateButton(buttonLayout);
            setEqualLayoutWeight(newButton);
            setButtonLabel(newButton, buttonLabel);
            newButton.setOnClickListener(new TextButtonDispatchListener(clickListener, buttonLabel));
            getButtonLayout().addView(newButton);
        }
    }

    /**
     * Removes every child of the button layout, custom views included, along with their click
     * listeners.
     */
    public final void clearButtons() {
        getButtonLayout().removeAllViews();
    }

    private void setEqualLayoutWeight(View view) {
        // Width matches the parent and weight 1 shares extra space evenly; the height is copied
        // from the existing params, so the view must already have params, which inflating against
        // a parent provides.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height, 1));
    }

    private TextView inflateButton(int layoutRes) {
        // Passing this as root with attach false builds the XML layout params without adding the
        // view; the layout's root view must be a TextView.
        return (TextView) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
    }

    /**
     * A null listener makes the click do nothing.
     */
    static final void dispatchTextClick(InfoBlockButtonTextListener listener, String label) {
        if (listener != null) {
            listener.infoBlockButtonClicked(label);
        }
    }

    /**
     * Same null-guarded call as dispatchTextClick, reached from region buttons.
     */
    static final void notifyTextButtonClicked(InfoBlockButtonTextListener listener, String label) {
        if (listener != null) {
            listener.infoBlockButtonClicked(label);
        }
    }

    private void bindActionButton(InfoBlockButtonIndexListener clickListener, TextView button, int labelRes) {
        setEqualLayoutWeight(button);
        setButtonLabel(button, getResources().getString(labelRes));
        // The listener later receives labelRes, the string resource id, not the button's position.
        button.setOnClickListener(new ActionButtonClickListener(clickListener, labelRes));
    }

    static final void notifyActionButtonClicked(InfoBlockButtonIndexListener listener, int buttonId) {
        if (listener != null) {
            listener.infoBlockButtonClicked(buttonId);
        }
    }

    private void setButtonLabel(TextView newButton, String buttonLabel) {
        newButton.setText(buttonLabel);
        // add "button" to the associated label string, which is used as
        // the accessibility description
        newButton.setContentDescription(buttonLabel + getResources().getString(R.string.accessibility_label_button));
    }
}
