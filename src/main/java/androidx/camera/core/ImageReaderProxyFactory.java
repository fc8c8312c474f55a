/*
 * Creates new ImageReaderProxy instances on demand.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public interface ImageReaderProxyFactory {

    ImageReaderProxy newInstance();
}
