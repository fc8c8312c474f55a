/*
 * A result callback whose result is a list of ResultEntry values of type T; it declares no methods
 * of its own.
 */
package ads2;

import java.util.List;

public interface ListResultCallback<T> extends ResultCallback<List<ResultEntry<T>>> {
}
