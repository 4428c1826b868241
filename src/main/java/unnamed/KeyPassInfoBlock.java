/*
 * Compound view for key-pass setup that inflates its layout into itself and binds a two-line
 * header, description texts, an editable field, vertical action buttons, an instruction image and
 * a welcome-lights row with a switch. Toggling the switch rewrites the row's label through
 * WelcomeLabelProvider and reports the new state to the set-up delegate. Subclasses use the
 * protected helpers to limit input length, watch typed text and return the block to an empty
 * state. Both constructors finish by running initViews, so every bound view exists once
 * construction returns.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.AlphaNumericEditText;
import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;
import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;

public class KeyPassInfoBlock extends InfoBlock {
    protected Context context;
    protected InfoBlockTwoLineHeader headerView;
    protected FontTextView descriptionText;
    protected FontTextView editTextDescription;
    protected AlphaNumericEditText editText;
    protected VerticalInfoBlockButtons buttons;
    protected ImageView instructionImage;

    // Welcome Lights
    protected LinearLayout containerLayout;
    protected FontTextView welcomeText;
    protected SwitchCompat welcomeSwitch;
    private WelcomeLabelProvider welcomeLabels;
    /**
     * Null until setKeyPassSetUpFragmentDelegate is called; the switch listener calls it without a
     * check, so it must be set before the switch can change.
     */
    protected KeyPassSetUpDelegate delegate;

    public KeyPassInfoBlock(Context context) {
        super(context);
        this.context = context;
        this.welcomeLabels = new WelcomeLabelProvider(context);
        // initViews runs last because it reads the context field for the inflater, which must
        // already be assigned.
        initViews();
    }

    public KeyPassInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.welcomeLabels = new WelcomeLabelProvider(context);
        initViews();
    }

    public void setKeyPassSetUpFragmentDelegate(KeyPassSetUpDelegate delegate) {
        this.delegate = delegate;
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.key_pass_info_block_layout, this);
        headerView = (InfoBlockTwoLineHeader) findViewById(R.id.key_pass_info_block_header);
        descriptionText = (FontTextView) findViewById(R.id.key_pass_info_block_description);
        editTextDescription = (FontTextView) findViewById(R.id.key_pass_edit_text_description);
        editText = (AlphaNumericEditText) findViewById(R.id.key_pass_edit_text);
        buttons = (VerticalInfoBlockButtons) findViewById(R.id.key_pass_info_block_button);
        instructionImage = (ImageView) findViewById(R.id.qr_code_instruction_image);

        containerLayout = (LinearLayout) findViewById(R.id.welcomeModeContainer);
        welcomeText = (FontTextView) findViewById(R.id.welcomeTextId);
        welcomeSwitch = (SwitchCompat) findViewById(R.id.welcomeSwitchId);
        // The listener fires on user toggles and also when setWelcomeMode's setChecked changes the
        // state, so both paths notify the delegate.
        welcomeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton switchWelcome, boolean b) {
                String label = KeyPassInfoBlock.this.welcomeLabels.getWelcomeLabel(b);
                KeyPassInfoBlock.this.welcomeText.setText(label);
                KeyPassInfoBlock.this.delegate.onWelcomeSwitchChanged(b);
            }
        });
    }

    /**
     * Only the row's visibility depends on showWelcome; the label and switch state are updated
     * even when the row is hidden.
     */
    public void setWelcomeMode(boolean showWelcome, boolean isOn) {
        if (showWelcome) {
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            containerLayout.setVisibility(View.GONE);
        }
        welcomeText.setText(welcomeLabels.getWelcomeLabel(isOn));
        // If this changes the checked state, the listener runs, sets the same label again and
        // notifies the delegate; if the state is unchanged, nothing further happens.
        welcomeSwitch.setChecked(isOn);
    }

    public void setInfoBlockHeaderText(@StringRes int messageId) {
        headerView.setHeaderBottomTextRes(messageId);
    }

    public void setInfoBlockDescription(@StringRes int messageId) {
        descriptionText.setText(messageId);
    }

    public void setInfoBlockDescription(String description) {
        descriptionText.setText(description);
    }

    public void setEditTextDescription(@StringRes int messageId) {
        editTextDescription.setText(messageId);
    }

    public void showQrCodeImage() {
        instructionImage.setVisibility(View.VISIBLE);
    }

    protected void setEditTextFilter(@IntegerRes int integer) {
        // The maximum length is read from an integer resource; for a resource value of 8, typing
        // stops at eight characters.
        setEditTextFilter(new InputFilter[]{
                new InputFilter.LengthFilter(this.getResources().getInteger(integer))
        });
    }

    protected void setEditTextFilter(InputFilter[] filters) {
        // setFilters replaces the whole filter array, so any earlier filters on the field are
        // dropped.
        editText.getEditText().setFilters(filters);
        // The keyboard is hidden each time the filters change.
        ScrollViews.hideKeyboard(editText.getEditText());
    }

    public void setButtons(InfoBlockButtonIndexListener listener, @StringRes int... messageId) {
        buttons.clearButtons();
        buttons.addActionButtons(listener, messageId);
    }

    public String getEditTextString() {
        // Leading and trailing whitespace is removed, so "  abc " gives "abc" and a blank field
        // gives an empty string.
        return editText.getEditText().getText().toString().trim();
    }

    /**
     * Clears the buttons and clears and hides the edit field, image and field description; the
     * header, main description and welcome row keep their current state.
     */
    protected final void resetViews() {
        buttons.clearButtons();
        instructionImage.setVisibility(View.GONE);
        editTextDescription.setVisibility(View.GONE);
        editText.getEditText().setText("");
        editText.setVisibility(View.GONE);
    }

    protected void setEditTextChangeListener(TextWatcher watcher) {
        // Watchers are added, never replaced, so each call stacks another one on the field.
        editText.getEditText().addTextChangedListener(watcher);
    }
}
