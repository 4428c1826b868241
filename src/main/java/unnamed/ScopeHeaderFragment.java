/*
 * Base fragment for charge mode screens that owns the scope header inside a container supplied by
 * the subclass. Each setup method builds a new themed header and swaps it into the container,
 * replacing any earlier one. The presenter chooses which setup to call from onResume, edit state
 * and reduction callbacks. Reduction changes switch to the edit header, reset returns to the
 * title, and back press runs the view's cancel. A setup call must set the header field before
 * hasActiveReduction or the save button toggles run.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.OnStarScopeHeader;

public abstract class ScopeHeaderFragment extends Fragment implements BackPressHandler, ChargeModePresenter.ChargeModeView {
    private OnStarScopeHeader header;

    abstract ChargeModePresenter getPresenter();

    public abstract FrameLayout getContainer();

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onShow();
    }

    @Override
    public final void setupWithTitle(ChargeSettingsBundle chargeSettingsBundle) {
        this.header = createHeader(chargeSettingsBundle);
        this.header.setTitle(getTitleRes());
        attachHeader(this.header);
    }

    @Override
    public final void setupWithSaveButton(ChargeSettingsBundle chargeSettingsBundle) {
        this.header = createHeader(chargeSettingsBundle);
        // The presenter handles both buttons and tells them apart by view id.
        this.header.setSaveButtonClickListener(getPresenter());
        this.header.setCancelButtonClickListener(getPresenter());
        attachHeader(this.header);
    }

    @Override
    public final void setupWithDisabledSave(ChargeSettingsBundle chargeSettingsBundle) {
        this.header = createHeader(chargeSettingsBundle);
        this.header.setSaveButtonClickListener(getPresenter());
        // Cancel here calls the presenter's cancel rather than the presenter's onClick.
        this.header.setCancelButtonClickListener(new CancelClickListener4(this));
        this.header.setSaveButtonEnabled(false);
        attachHeader(this.header);
    }

    private OnStarScopeHeader createHeader(ChargeSettingsBundle chargeSettingsBundle) {
        // The theme comes from the bundle's theme resource.
        return new OnStarScopeHeader(new ContextThemeWrapper(getContext(), chargeSettingsBundle.getThemeResId()));
    }

    private void attachHeader(OnStarScopeHeader onStarScopeHeader) {
        // Clears the container so only the newest header remains.
        getContainer().removeAllViews();
        getContainer().addView(onStarScopeHeader);
    }

    @Override
    public boolean onBackPressed() {
        // Back runs the same view cancel as the cancel button, then returns false.
        getPresenter().getView().onCancel();
        return false;
    }

    @Override
    public final void onReset() {
        getPresenter().showEditHeader(false);
    }

    @Override
    public final void onReductionChanged() {
        // Any reduction change switches to the edit header.
        getPresenter().showEditHeader(true);
    }

    @Override
    public final boolean hasActiveReduction() {
        // Editing is active while both header buttons are visible.
        GeminiHeader geminiHeader = this.header;
        return geminiHeader.saveButton.getVisibility() == View.VISIBLE && geminiHeader.cancelButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void disableSaveButton() {
        // Acts on the header most recently built.
        this.header.setSaveButtonEnabled(false);
    }

    @Override
    public final void enableSaveButton() {
        this.header.setSaveButtonEnabled(true);
    }
}
