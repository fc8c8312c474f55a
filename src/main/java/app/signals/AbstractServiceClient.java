/*
 * Base for Play services clients. Its constructor passes the context, looper, int argument and
 * both callbacks straight to BaseGmsClient, with the last argument fixed to null.
 */
package app.signals;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class AbstractServiceClient<T extends IInterface> extends BaseGmsClient<T> {
  public AbstractServiceClient(final Context context,
    final Looper looper,
    final int i,
    final BaseGmsClient.BaseConnectionCallbacks callbacks,
    final BaseGmsClient.BaseOnConnectionFailedListener listener
  ) {
    super(context, looper, i, callbacks, listener, null);
  }
}
