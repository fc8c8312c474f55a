// Stand-in (help-centre SDK, not served): what the scene navigator does on the system back key: go back a scene.
package common;

public class NavigationDelegate {
}
