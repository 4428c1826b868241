package unnamed;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;

/**
 * A checkable option: a radio button inside a frame. Its text and checked state are the button's;
 * subclasses reach the button through view.
 */
public class CheckableOptionView extends FrameLayout implements Checkable {
    protected final RadioButton view;

    protected CheckableOptionView(Context context, char c) {
        super(context);
        view = new RadioButton(context);
        addView(view);
    }

    public void setText(int resId) {
        view.setText(resId);
    }

    @Override
    public void setChecked(boolean checked) {
        view.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return view.isChecked();
    }

    @Override
    public void toggle() {
        view.toggle();
    }
}
