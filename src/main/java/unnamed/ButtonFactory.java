package unnamed;

import android.app.Activity;

final class ButtonFactory {
    private ButtonFactory() {
    }

    /**
     * A button that opens the dialer at the advisor number of the app's resources, through the
     * component's intent helper.
     */
    static DialogButton createOnstarButton(final Activity activity, final AppComponents component) {
        return new DialogButton(activity.getString(R.string.global_label_onstar), new ButtonAction() {
            @Override
            public void perform() {
                component.getPreferences().callNumber(activity.getString(R.string.onstar_advisor_phone_number));
            }
        });
    }

    /**
     * An OK button that clears the session.
     */
    static DialogButton createSessionButton(Activity activity, AppComponents component) {
        return new DialogButton(activity.getString(R.string.global_dialog_ok), new ClearSessionAction(component));
    }
}
