/*
 * Reports the outcome of an asynchronous click step as batch-sent event messages. On success the
 * resulting string, and on failure a fixed marker, is formatted together with the request, the
 * storage and its tracking URLs. Both paths read the same shared context and differ only in that
 * one value.
 */
package ads2;

import elnobex.AdUtil;
import signals.AdServices;

import java.util.List;

public final class ClickReportCallback implements FailureListener {
    public final ClickReportContext context;

    public ClickReportCallback(ClickReportContext clickReportContext) {
        this.context = clickReportContext;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be a String, or the cast throws.
        String str = (String) obj;
        BatchSender eventReporter = this.context.sender;
        Factory eventFormatter = this.context.formatter;
        ParentComponent adRequest = this.context.request;
        Storage optionList = this.context.storage;
        List<String> accessEventMessages = eventFormatter.format(adRequest, optionList, false, "", str, optionList.trackingUrls);
        AdUtil eventFilter = AdServices.instance.adUtil;
        // The send mode is 2 when AdUtil.isEnabled for the context and 1 otherwise, checked on
        // each call.
        eventReporter.sendAll(accessEventMessages, AdUtil.isEnabled(this.context.context) ? 2 : 1);
    }

    @Override
    public final void onFailure(Throwable th) {
        BatchSender eventReporter = this.context.sender;
        Factory eventFormatter = this.context.formatter;
        ParentComponent adRequest = this.context.request;
        Storage optionList = this.context.storage;
        // The throwable is not passed on; only the marker string tells failure events apart.
        List<String> accessEventMessages = eventFormatter.format(adRequest, optionList, false, "", "failure_click_attok", optionList.trackingUrls);
        AdUtil eventFilter = AdServices.instance.adUtil;
        eventReporter.sendAll(accessEventMessages, AdUtil.isEnabled(this.context.context) ? 2 : 1);
    }
}
