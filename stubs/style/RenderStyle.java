// Stand-in (help-centre SDK, not served): how a menu item is drawn; the tree's callers only name it.
package style;

public interface RenderStyle {
}
