/*
 * Supplies two animation values as ints, one for entering and one for exiting.
 */
package app.dialog;

public interface AnimationConfig {
  int getEnterAnimation();
  int getExitAnimation();
}
