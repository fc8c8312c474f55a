/*
 * Callback that receives an event as an int code plus two strings.
 */
package app.types2;

public interface EventListener {
   void onEvent(int code, String first, String second);
}
