/*
 * Info block for typing a QR pass phrase by hand, driven by ManualQrPresenter. The constructor
 * makes this block the presenter's view, so every presenter.view call here loops back into this
 * block. Setting the data fills in the header, description and buttons, shows the length-limited
 * edit text and registers this block as its text watcher. Each text change enables the submit
 * button only for a complete alphanumeric code. When camera permission is missing, a dialog can
 * send the user to this app's system settings page.
 */
package com.gm.plugin.ble.ui.fullscreen.infoblock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.ComponentInjector;
import unnamed.KeyPassInfoBlock;
import unnamed.ManualQrPresenter;
import unnamed.PairingDialogs;
import unnamed.QrPassPhraseData;
import unnamed.R;

public class QrPassPhraseInfoBlock extends KeyPassInfoBlock implements TextWatcher, ManualQrPresenter.ManualQrView
{
    public ManualQrPresenter presenter;

    public QrPassPhraseInfoBlock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Injection must come before the next line, which dereferences presenter.
        ComponentInjector.getComponent().inject(this);
        presenter.view = this;
    }

    @Override
    public final void initViews() {
        InputMethodManager manager = (InputMethodManager)context.getSystemService("input_method");
        IBinder binder = editText.getEditText().getWindowToken();
        int i = 0;
        // Flag 0 asks for no special hide behavior; the keyboard is closed for the edit text's
        // window.
        manager.hideSoftInputFromWindow(binder, i);
    }

    @Override
    public final void showDialog(PairingDialogs dialogs, CharSequence text) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The settings button opens the app details page through showQrDescription; the
                // cancel button gets a no-op listener.
                presenter.view.showQrDescription();
            }
        };
        dialogs.showTextTwoButtonDialog(dialogs.getText(R.string.ble_pairing_label_camera_requires_permission),
            dialogs.getFormattedText(R.string.ble_pairing_label_camera_error_settings, new String[]{text.toString()}),
            dialogs.getText(R.string.global_button_settings),
            dialogs.getText(R.string.global_dialog_cancel),
            listener,
            PairingDialogs.getNoOpListener());
    }

    public void setQrPassPhraseInfoBlockData(QrPassPhraseData data) {
        // The description row exists only when the data carries a QR description.
        presenter.view.setQrCodeDescVisibility(ManualQrPresenter.isCameraDenied(data) ? View.VISIBLE : View.GONE);
        // A resource id of 0 means none, so the header and description keep whatever text they
        // already had.
        if (data.headerRes != 0) {
            presenter.view.setInfoBlockHeaderText(data.headerRes);
        }
        if (data.descriptionRes != 0) {
            presenter.view.setInfoBlockDescription(data.descriptionRes);
        }
        // With camera denied, both instruction texts become buttons; otherwise a single button is
        // made, and only for a non-zero instructionText.
        if (ManualQrPresenter.isCameraDenied(data)) {
            presenter.configureButtons(data.instructionText, data.qrInstructionText);
        } else if (data.instructionText != 0) {
            presenter.configureButtons(new int[]{data.instructionText});
        }
        editText.setVisibility(View.VISIBLE);
        // The filter caps input at the same configured length that afterTextChanged requires.
        setEditTextFilter(R.integer.manual_qr_code_length);
        setEditTextChangeListener(this);
    }

    @Override
    public void setQrCodeDescVisibility(int visibility) {
        editTextDescription.setVisibility(visibility);
    }

    @Override
    public final void setCameraVisible(boolean enabled) {
        // The button is addressed by its submit label text, so the label string must match the
        // button's label.
        buttons.setButtonEnabled(context.getResources().getString(R.string.ble_pairing_label_button_submit), enabled);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For a configured length of 8, AB12CD34 enables submit, while AB12CD3 or AB12-D34 leaves
        // it disabled.
        String text = editable.toString();
        // Submit is enabled only for an alphanumeric code of the configured length
        presenter.view.setCameraVisible(text.length() == presenter.resources.getInteger2(R.integer.manual_qr_code_length)
            && text.matches("[A-Za-z0-9]+"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void hideQrDescription() {
        editText.getEditText().setText("");
    }

    @Override
    public final void showQrDescription() {
        Intent intent = getIntent();
        context.startActivity(intent);
    }

    private Intent getIntent()
    {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        // NEW_TASK lets startActivity run from a non-Activity context; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(uri).addFlags(flags);
        return intent;
    }

}
