package app.signals;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import client.BaseServiceClient;

/**
 * Passes all connection arguments unchanged to BaseServiceClient.
 */
public abstract class AbstractServiceClient<T extends IInterface> extends BaseServiceClient<T> {
  public AbstractServiceClient(final Context context,
    final Looper looper,
    final int i,
    final BaseServiceClient.ConnectionCallbacks callbacks,
    final BaseServiceClient.ConnectionFailedListener listener
  ) {
    super(context, looper, i, callbacks, listener);
  }
}
