package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A section of the garage screen. Injection needs GaragePlugin to have built its component first.
 */
public class GarageSectionFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GaragePlugin.getComponent().inject(this);
    }
}
