/*
 * Empty interface bounded to a Model subtype that declares no methods.
 */
package app.disposable;

import app.model.Model;

public interface DisposableProvider<T extends Model> {
}
