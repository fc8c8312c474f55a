// Stand-in (help-centre SDK, not served): a point on screen in pixels (where the minimized article's thumbnail sits).
package geometry;

public final class Position {
    public final int x;
    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
