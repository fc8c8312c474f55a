/*
 * Anything that reports its position as double x and y coordinates.
 */
package geometry;

public interface Positionable {
   double getX();

   double getY();
}
