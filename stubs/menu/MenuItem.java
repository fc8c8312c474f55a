// Stand-in (help-centre SDK, not served): an entry of the help centre's menus: its name, label and icon.
package menu;

public interface MenuItem {
    String getName();

    String getLabel();

    int getIconRes();
}
