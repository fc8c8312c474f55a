/*
 * Callback that receives a name string when an executor runs out of work.
 */
package app.threading2;

public interface IdleListener {
    void onIdle(String str);
}
