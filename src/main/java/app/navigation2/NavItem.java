/*
 * Four navigation tabs, which NavItemMappingKt maps to and from menu resource ids.
 */
package app.navigation2;

public enum NavItem {
    EXPLORE, RENTAL, PROFILE, CHAT
}
