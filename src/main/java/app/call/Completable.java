/*
 * A callback with one method that signals completion.
 */
package app.call;

public interface Completable {

    void onComplete();
}
