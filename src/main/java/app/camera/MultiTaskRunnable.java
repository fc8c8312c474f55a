/*
 * Defers one of four calls chosen by $r8$classId: id 0 reports an active capture session, id 1
 * passes a selected link item to a SearchFragment, id 2 decompresses gzip bytes and emits the text
 * as a BinaryMessageEvent, and any other id visits an object element. Only id 2 has logic of its
 * own; the other branches forward target and argument after casting them.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import app.ixlatec.LinkItemSearchResponse;
import kotlin.jvm.internal.Intrinsics;
import app.text.regex.TextCharsets;
import remote.DriversRemoteFactory;
import session.ObjectElement;
import session.SessionHandler;
import com.belsaro.ui.features.search.SearchFragment;
import geometry.TextViewColors;
import messaging.BinaryMessageEvent;
import messaging.MessageReceiver;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.zip.GZIPInputStream;

public final class MultiTaskRunnable
implements Runnable {
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            default: {
                SessionHandler sessionHandler = (SessionHandler)this.target;
                SessionHandler.visitObject(sessionHandler, (ObjectElement)this.argument);
                return;
            }
            case 2: {
                // object first holds the compressed bytes and is later reused for the decoded
                // text, or for null when decoding fails.
                Object object = (byte[])this.target;
                MessageReceiver receiver = (MessageReceiver)this.argument;
                Intrinsics.checkNotNullParameter(object, "$bytes");
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                try {
                    BufferedReader bufferedReader;
                    block6: {
                        // Decompresses the whole array in memory and reads it as characters with
                        // TextCharsets.DEFAULT through a reader buffered at 8192 chars.
                        GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream((byte[])object));
                        Reader reader = new InputStreamReader(gZIPInputStream, TextCharsets.DEFAULT);
                        // An InputStreamReader is not a BufferedReader, so the wrapping branch is
                        // the one taken here.
                        bufferedReader = reader instanceof BufferedReader ? (BufferedReader)reader : new BufferedReader(reader, 8192);
                        try {
                            object = TextViewColors.readText(bufferedReader);
                            break block6;
                        }
                        catch (Throwable throwable) {
                            try {
                                throw throwable;
                            }
                            catch (Throwable throwable2) {
                                DriversRemoteFactory.closeFinally(bufferedReader, throwable);
                                throw throwable2;
                            }
                        }
                    }
                    // On success the reader is closed with no pending throwable.
                    DriversRemoteFactory.closeFinally(bufferedReader, null);
                }
                catch (Exception exception) {
                    object = null;
                }
                if (object == null) return;
                receiver.events.emit(new BinaryMessageEvent((String)object));
                return;
            }
            case 1: {
                SearchFragment searchFragment = (SearchFragment)this.target;
                LinkItemSearchResponse.LinkItem linkItem = (LinkItemSearchResponse.LinkItem)this.argument;
                SearchFragment.onLinkItemSelected(searchFragment, linkItem);
                return;
            }
            case 0: 
        }
        CameraApi.SessionStateCallbackProxy proxy = (CameraApi.SessionStateCallbackProxy)this.target;
        Object object = this.argument;
        proxy.callback.onActive((CameraCaptureSession)object);
    }
}
