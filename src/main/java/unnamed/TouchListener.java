package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Lets gestures over the map reach the map: while a finger is down the scroll view may not take
 * the touch over. The touch is never consumed here.
 */
final class TouchListener implements View.OnTouchListener {
    private final ScrollView scrollView;

    TouchListener(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.scrollView.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }
}
