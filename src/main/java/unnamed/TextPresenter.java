/*
 * Base for presenters that format a template and push the text to their PresenterView, which is
 * set by the owning view.
 */
package unnamed;

/**
 * Use the view to format text.
 */
public abstract class TextPresenter {

    public interface PresenterView {

        void setInterpolatedText(final String text);

        String getString2(final int resId);
    }

    PresenterView view;

    protected abstract void formatText(final String nullableFormat);
}
