/*
 * Shows an app-open ad through its AdPresenter and also destroys its web view on destroy.
 * showInterstitial refuses to show when a flag blocks background display and the app is in the
 * background; in that case it reports an error to the callback. It also skips the call when the ad
 * is already marked visible. The showing field turns true only after presenter.show returns
 * without throwing.
 */
package ads2;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcai;

import ads.reporting.ReportTypes;
import ai.AdLog;
import callbacks.AdEventListener;
import runtime.AdServices;
import util.DeviceUtil;

public final class AppOpenAdPresenter extends BaseAd {

    public boolean showing = false;

    public final AdWebViewContainer webView;

    public final int adId;

    public final AdEventListener listener;

    public final AdPresenter presenter;

    public AppOpenAdPresenter(AdConfiguration adSource, AdWebViewContainer webView, int adId, AdEventListener listener, AdPresenter presenter) {
   super(adSource);
        this.webView = webView;
        this.adId = adId;
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public final void destroy() {
super.destroy();
        AdWebViewContainer view = this.webView;
        if (view != null) {
            view.destroy();
        }
    }

    public final void showInterstitial(Activity activity, ShowCallback callback) throws RemoteException {
        AppUpdateBuilder flag = Flags.BLOCK_BACKGROUND_SHOW;
        // Decision for this call only, separate from the showing field; false means return without
        // presenting anything.
        boolean showing;

        if(ClientSingletons.instance.flags.get(flag).booleanValue() && DeviceUtil.isAppInBackground(activity)) {
                AdLog.logWarning("Interstitials that show when your app is in the background"
                + " are a violation of AdMob policies and may lead to blocked ad serving."
                + " To learn more, visit "
                + " https://googlemobileadssdk.page.link/admob-interstitial-policies");
        callback.onShowError(ErrorSupport.HashUtils.create(AdErrorCode.APP_NOT_FOREGROUND, null, null));
        // Sending a policy report is gated by a second flag, independent of the one that blocks
        // the show.
        if (ClientSingletons.instance.flags.get(Flags.REPORT_BACKGROUND_SHOW).booleanValue()) {
            new PolicyReporter(activity.getApplicationContext(), AdServices.instance.workerSource.get()).report(ReportTypes.NOT_FOREGROUND);
        }
        showing = false;
    } else {
            if (this.showing) {
                AdLog.logWarning("App open interstitial ad is already visible.");
            }
            // An ad that is already visible yields false here, so a second call while showing is
            // logged and then ignored.
            showing = !this.showing;
        }
        if (!showing) {
            return;
        }

       try {
            presenter.show(false, activity);
            this.showing = true;
        } catch (zzcai error) {
            callback.onShowError(ErrorSupport.HashUtils.fromException(error));
        }
    }

}
