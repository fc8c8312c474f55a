/*
 * On any dialog button, whatever its index, records the click with Heap and opens a fixed support
 * page through the shared DeviceUtils, using the host dialog's context.
 */
package app.elnobex;

import android.content.DialogInterface;
import android.net.Uri;

import com.heapanalytics.android.internal.HeapInternal;

import app.signals.Services;

public final class SupportLinkListener implements DialogInterface.OnClickListener {
    public final SupportDialog host;

    public SupportLinkListener(SupportDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        DeviceUtils deviceUtils = Services.instance.deviceUtils;
        deviceUtils.openUri(this.host.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
