/*
 * Does one of two jobs, chosen by kind, on an untyped target and argument: kind 0 calls an
 * image-available listener with a reader proxy, and any other kind removes a stale entry from a
 * metadata map.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ListenerDispatchTask implements Runnable {

    public final Object target, argument;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AndroidImageReaderProxy and = (AndroidImageReaderProxy) target;
                ImageReaderProxy.OnImageAvailableListener andAnd = (ImageReaderProxy.OnImageAvailableListener) argument;
                Objects.requireNonNull(and);

                andAnd.onImageAvailable(and);
                return;
            }
            default: {
                metadata.MetaDataMap metaDataMap = (metadata.MetaDataMap) target;
                Object srcKey = argument;
                Intrinsics.checkNotNullParameter(metaDataMap, "this$0");
                // Lookup and removal happen under the map's lock, so an entry replaced between the
                // check and the remove is not dropped. Only Stale entries are removed, and a
                // missing key does nothing.
                synchronized (metaDataMap.lock) {
                    metadata.MetaDataMap.Entry it = metaDataMap.entries.get(srcKey);
                    if ((it != null) && it instanceof metadata.MetaDataMap.Entry.Stale) {
                        metaDataMap.entries.remove(srcKey);
                    }
                }
            }
        }
    }

    public ListenerDispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
