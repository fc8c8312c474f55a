/*
 * Declares a source of a Config; the type parameter is not used by the method.
 */
package androidx.camera.core;

import androidx.camera.core.impl.Config;

public interface ConfigProvider<T> {

    Config getConfig();
}
