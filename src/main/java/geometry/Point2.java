/*
 * Mutable integer point whose two public coordinates can be changed after construction.
 */
package geometry;

public final class Point2 {
   public int pointX;
   public int pointY;

   public Point2(int x, int y) {
      this.pointX = x;
      this.pointY = y;
   }
}
