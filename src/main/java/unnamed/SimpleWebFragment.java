/*
 * WebFragment subclass that adds no behaviour; its onViewCreated only calls the parent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class SimpleWebFragment extends WebFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
