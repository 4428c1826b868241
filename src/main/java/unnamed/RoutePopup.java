/*
 * Shows the driving menu's route titles in a dropdown anchored to a view and acts as the menu
 * presenter's listener. The presenter supplies the titles through setRoutes, and load builds the
 * adapter from that list, so setRoutes must come first. Picking a row selects the tab whose id
 * sits at the same position in the presenter's menuItems, so the titles must stay in menuItems
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;

/**
 * Represents the Route Selection Popup, used to select different routes
 * in the driving section. <br>
 */
public final class RoutePopup extends ListPopupWindow implements PopupWindow.OnDismissListener,
        DrivingMenuPresenter.DrivingMenuListener {
    private static final int lineDividerRes = R.drawable.line_divider;
    private ArrayAdapter<String> adapter;
    public DrivingMenuPresenter presenter;
    int selectedIndex = 0;
    private List<String> routes;
    public DrivingListenerHolder listenerHolder;

    public RoutePopup(Context context, View anchorView) {
        super(context);
        setAnchorView(anchorView);
        setInputMethodMode(2);
        setOnDismissListener(this);
        SmartDriverInjector.getComponent().inject(this);
    }

    /**
     * This will select the route on the popup.
     *
     * @param route the route selected.
     */

    public final void selectRoute(CharSequence route) {
        // show() runs first because getListView returns the list only once the popup is showing.
        super.show();
        // indexOf compares with equals, so a route that is missing or differs in case gives -1 and
        // falls back to the first row.
        selectedIndex = routes.indexOf(route.toString());
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }

        ListView list = getListView();
        // Checking one row clears any other checked row.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(selectedIndex, true);
        list.setDivider(ContextCompat.getDrawable(list.getContext(), lineDividerRes));
        list.setVerticalScrollBarEnabled(false);
    }

    @Override
    public final void onDismiss() {
        // Serves both as the window's dismiss listener and as the DrivingMenuListener method, so
        // either path reports to the holder's listener.
        listenerHolder.listener.onAction();
    }

    @Override
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setRoutes(List<String> routes) {
        this.routes = routes;
    }

    @Override
    public final void load() {
        adapter = new ArrayAdapter<String>(getAnchorView().getContext(), R.layout.viewholder_spinner_route, routes) {
            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView)super.getView(position, convertView, parent);
                // Only the selected route is shown in regular weight, the others in light
                RobotoTypefaces.FontWeight fontWeight = position == selectedIndex
                        ? RobotoTypefaces.FontWeight.REGULAR
                        : RobotoTypefaces.FontWeight.LIGHT;
                view.setTypeface(RobotoTypefaces.getTypeface(view.getContext(), fontWeight));
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedIndex is updated so the next getView draws this row in regular weight.
                selectedIndex = position;
                DrivingMenuPresenter menuPresenter = presenter;
                menuPresenter.callback.onDismiss();
                // The popup position is used as an index into menuItems, which works because
                // getItems builds the titles from menuItems in the same order.
                Integer itemId = menuPresenter.menuItems.get(position);
                menuPresenter.navigator.selectTab(itemId.intValue());
            }
        });
    }
}
