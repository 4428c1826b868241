package com.gm.gemini.core_plugins.appinfo.fingerprint_authentication;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.InfoBlock;

import unnamed.AppInfoPlugin;
import unnamed.FingerPrintAuthPresenter;
import unnamed.NavigationRequest;
import unnamed.R;

/**
 * Fingerprint sign-in setting. Switching it on opens the PIN screen set up to enrol the
 * fingerprint; switching it off turns fingerprint sign-in off at once.
 */
public class FingerPrintAuthInfoBlock extends InfoBlock implements FingerPrintAuthPresenter.FingerPrintAuthView {
    static final String PIN_ROUTE = "logon/showPin";
    static final String SET_UP_FINGER_PRINT_AUTH = "setUpFingerPrintAuth";

    public FingerPrintAuthPresenter presenter;
    private final Switch toggle;
    /**
     * True while the presenter sets the toggle, so that change is not taken as the user's.
     */
    private boolean settingState;

    public FingerPrintAuthInfoBlock(Context context) {
        this(context, null);
    }

    /**
     * Injection needs the app info plugin to have created its component first.
     */
    public FingerPrintAuthInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(R.string.fingerprint_auth_info_block_title);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.toggle = new Switch(context);
        addView(this.toggle);
        AppInfoPlugin.getInjector().injectFingerPrintBlock(this);
        this.presenter.listener = this;
        this.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (!FingerPrintAuthInfoBlock.this.settingState) {
                    onToggled(isChecked);
                }
            }
        });
    }

    void onToggled(boolean isChecked) {
        if (isChecked) {
            this.presenter.tracker.navigate(NavigationRequest.forRouteWithExtras(PIN_ROUTE, getFingerPrintSetupBundle()));
        } else {
            this.presenter.authManager.disableAuth();
        }
    }

    @Override
    public Bundle getFingerPrintSetupBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SET_UP_FINGER_PRINT_AUTH, true);
        return bundle;
    }

    @Override
    public void setFingerPrintAuthToggleState(boolean enabled) {
        this.settingState = true;
        this.toggle.setChecked(enabled);
        this.settingState = false;
    }
}
