/*
 * A disposable that adds a single cancel operation.
 */
package app.call;

import app.disposable.Disposable;

public interface Cancelable<T> extends Disposable {

    void cancel();
}
