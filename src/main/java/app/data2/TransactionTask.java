/*
 * Wraps one target object whose type must suit the method called. produce begins a transaction on
 * an SQLiteDatabase and leaves it open for the caller. configure sets a Payload on a request
 * builder. finish invokes an ActionHandler. onSuccess and release set and clear a PendingResult's
 * handle.
 */
package app.data2;

import android.database.sqlite.SQLiteDatabase;

import ads.Action;
import ads.ActionHandler;
import ads.BuilderConfigurer;
import ads.CompletionListener;
import ads.Payload;
import ads.PendingResult;
import ads.RequestEnvelope;
import ads.ResultHandle;

public final class TransactionTask implements SendingStatus.Producer, BuilderConfigurer, Action, CompletionListener {
    public final Object target;

    public TransactionTask(Object obj) {
        this.target = obj;
    }
    
    @Override
    public final Object produce() {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.target;
        transport.PayloadEncoding encoding = SendingStatus.DEFAULT_ENCODING;
        sQLiteDatabase.beginTransaction();
        // There is no result; the open transaction is the effect.
        return null;
    }

    @Override
    public final void release() {
        // Locks the same PendingResult as onSuccess, so clearing cannot interleave with storing.
        synchronized (((PendingResult)this.target)) {
            ((PendingResult)this.target).result = null;
        }
    }

    @Override
    public final void configure(RequestEnvelope.Builder builder) {
        builder.setPayload(((Payload)this.target));
    }

    @Override
    public final void finish() {
        ((ActionHandler)this.target).handle();
    }

    @Override
    public final void onSuccess(Object object) {
        ResultHandle handle = (ResultHandle)object;
        synchronized (((PendingResult)this.target)) {
            ((PendingResult)this.target).result = handle;

            // The handle is stored before it is activated, and both steps run under the lock.
            handle.activate();
        }
    }
}
