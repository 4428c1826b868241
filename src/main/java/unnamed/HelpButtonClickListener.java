/*
 * Opens the key fob help route through the fragment presenter's navigator when the help button is
 * tapped.
 */
package unnamed;

import android.view.View;

final class HelpButtonClickListener implements View.OnClickListener {

    private final KeyFobFragment fragment;

    HelpButtonClickListener(KeyFobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.navigator.navigate("keyfob/showHelp");
    }
}
