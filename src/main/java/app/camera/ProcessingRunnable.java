/*
 * Defers one of four calls chosen by $r8$classId: id 0 reports a configured capture session, id 1
 * pushes one image through the pipeline object in target, id 2 calls
 * CodelessLoggingEventListener.a, and any other id visits a boolean element and then writes its
 * type. Only id 1 holds real logic, reading and writing pipeline fields under the lock h while
 * leaving the processing step outside that lock.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Size;

import androidx.camera.core.a1_2;
import androidx.camera.core.b0_2;
import androidx.camera.core.c2_2;
import androidx.camera.core.d2_2;
import androidx.camera.core.Logger;
import androidx.camera.core.StringBuilderFactory;

import encoding.FieldWriter;
import session.BooleanElement;
import session.SessionHandler;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;

import java.util.Collections;
import java.util.Objects;

public final class ProcessingRunnable
implements Runnable {
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public ProcessingRunnable(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            default: {
                SessionHandler sessionHandler = (SessionHandler)this.target;
                sessionHandler.visitBoolean((BooleanElement)this.argument);
                FieldWriter writer = sessionHandler.writer;
                // The "type" key and "boolean" value are written after visitBoolean returns,
                // whereas SessionCallbackRunnable writes its "type" before visiting.
                writer.sink.writeKey("type");
                writer.writeValue("boolean");
                return;
            }
            case 2: {
                CodelessLoggingEventListener.a((String)this.target, (Bundle)this.argument);
                return;
            }
            case 1: {
                b0_2 pipeline = (b0_2)this.target;
                a1_2 image = (a1_2)this.argument;
                boolean closed;
                // i is read while holding h and copied to a local, so the rest of the branch works
                // from one snapshot without keeping the lock during processing.
                synchronized (pipeline.h) {
                    closed = pipeline.i;
                }
                if (!closed) {
                    Size size = new Size(image.getWidth(), image.getHeight());
                    // g must be non-null here; it is set to null a few lines below, so running
                    // this branch again before g is assigned again throws NullPointerException.
                    Objects.requireNonNull(pipeline.g);
                    // The first entry from g.c().b() supplies the string, and g.c().a(string)
                    // supplies an Integer that is unboxed to int; an empty collection would make
                    // next() throw NoSuchElementException.
                    String string = (String)pipeline.g.c().b().iterator().next();
                    int tagValue = (Integer)pipeline.g.c().a(string);
                    c2_2 settableImage = new c2_2(image, size, pipeline.g);
                    pipeline.g = null;
                    d2_2 imageBundle = new d2_2(Collections.singletonList(tagValue), string);
                    imageBundle.c(settableImage);
                    // Only a failure in b.b is caught: it is logged under the
                    // CaptureProcessorPipeline tag and the branch carries on, so j is still reset
                    // and e() still runs.
                    try {
                        pipeline.b.b(imageBundle);
                    }
                    catch (Exception exception) {
                        Logger.e("CaptureProcessorPipeline", StringBuilderFactory.create("Post processing image failed! ").append(exception.getMessage()).toString());
                    }
                }
                // j is cleared under the same lock h, and e() is called after that lock is
                // released.
                synchronized (pipeline.h) {
                    pipeline.j = false;
                }
                pipeline.e();
                return;
            }
            case 0: 
        }
        CameraApi.SessionStateCallbackProxy proxy = (CameraApi.SessionStateCallbackProxy)this.target;
        Object object = this.argument;
        proxy.callback.onConfigured((CameraCaptureSession)object);
    }
}
