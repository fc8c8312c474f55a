// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// home scene's brand colour, which shades the category rows.
package home;

public final class HomeColors {
    public final int color;

    public HomeColors(int color) {
        this.color = color;
    }
}
