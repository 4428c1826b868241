/*
 * A menu whose addSubMenu creates the item through addInternal, attaches a new SubMenuWrapper to
 * it, and returns that submenu. Its constructor passes null to BaseMenu.
 */
package unnamed;

import android.view.SubMenu;

public final class MenuWrapper extends BaseMenu {
    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemWrapper item = (MenuItemWrapper) addInternal(groupId, itemId, order, title);
        SubMenuWrapper subMenu = new SubMenuWrapper(context, this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }

    protected MenuWrapper() {
        super(null);
    }
}
