/*
 * Holds a help view, which is notified of a selected tip title, and a navigator.
 */
package unnamed;

public final class SmartDriverHelpPresenter
{
    public HelpView view;

    public final Navigator dataService;

    public SmartDriverHelpPresenter(Navigator navigator)
    {
        dataService = navigator;
    }

    public interface HelpView
    {
        void onTipSelected(int tipTitle);
    }
}
