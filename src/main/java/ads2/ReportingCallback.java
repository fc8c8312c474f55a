package ads2;

import android.os.RemoteException;

public final class ReportingCallback extends BaseCallback {

  /**
   * A reference to the owning advert holder.
   */
  public final RewardHolder owner;

  /**
   * A reference to the reporting controller.
   */
  public ReporterHolder<ReportKey, AdEventForwarder> reporter;

  public ReportingCallback(RewardHolder holder,
      ReporterHolder<ReportKey, AdEventForwarder> reporter, 
      Token callback) {
    this.owner = holder;
    this.reporter = reporter;
  }

  @Override
  public final void onError(String info) throws RemoteException {
    // Errors are reported with code 0 and the given text, which takes the forwarder's
    // first-failure-only path.
    this.reporter.target.onAdFailedToLoadWithMessage(0, info);
  }
}
