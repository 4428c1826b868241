/*
 * TextView that hands template formatting to a subclass-supplied TextPresenter and shows the text
 * the presenter sends back. During construction, setup lets the subclass initialize, links the
 * presenter to this view, reads any extra attributes and then applies the template attribute if
 * one is present. Later calls to setTextUsingTemplate go through the same presenter round trip.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A TextView that uses a presenter for formatting
 */
public abstract class PresenterTextView extends UnsafeFontTextView implements TextPresenter.PresenterView {

    public PresenterTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public PresenterTextView(final Context context) {
        super(context);
        setup(context, null);
    }

    public void setTextUsingTemplate(final String format) {
        // The presenter formats the text and calls back setInterpolatedText on this view.
        getPresenter().formatText(format);
    }

    @Override
    public void setInterpolatedText(final String stringValue) {
        this.setText(stringValue);
    }

    @Override
    public final String getString2(final int resId) {
        return getContext().getString(resId);
    }

    private void setup(final Context context, final AttributeSet attrs) {
        // initialize runs before getPresenter, so a subclass can create its presenter here.
        initialize();
        // Set the view of the presenter
        final TextPresenter presenter = getPresenter();
        // The view must be linked before any template is applied, because presenters skip
        // setInterpolatedText while view is null.
        presenter.view = this;
        initAttributes(context, attrs);

        if (attrs != null) {
            // Get the styled attributes
            final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CurrentValueTextView);

            final String format = typedArray.getString(
                R.styleable.CurrentValueTextView_template);
            // Without a template attribute, no text is formatted at construction.
            if (format != null) {
                setTextUsingTemplate(format);
            }
            typedArray.recycle();
        }
    }


    /**
     * Hook for subclasses to read extra attributes. It runs after the presenter is linked and
     * before the template is applied.
     */
    public void initAttributes(final Context context, final AttributeSet attrs) {
    }
    public abstract TextPresenter getPresenter();

    public abstract void initialize();

}
