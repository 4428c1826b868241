package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One photo of an accident report in the report's photo stack.
 */
public class AccidentReportPhotoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView photoView = new ImageView(inflater.getContext());
        photoView.setAdjustViewBounds(true);
        return photoView;
    }
}
