// Stand-in (help-centre SDK, not served): an article entry of a menu group; the tree's callers only name it.
package menu;

public interface Article {
}
