/*
 * Runs one of six jobs, chosen by the action code, on whatever thread executes it, and casts
 * payload to the type that job needs. Action 0 checks and links the device for debug signals.
 * Action 1 fails a binding still in state 1 with a timeout, 2 notifies a host's pending listener,
 * 3 queues a follow-up task, and 4 reports init finished. Any other code runs a signal collection
 * that is guarded against overlapping runs. A payload of the wrong type throws ClassCastException.
 */
package app.elnobex;

import android.content.Context;
import android.text.TextUtils;

import ai.DebugLog;
import app.signals.Services;
import ads2.AdViewHost;
import ads2.ClientConfig;
import ads2.ConfigFlags;
import ads2.InitManager;
import ads2.InitReporter;
import ads2.PendingListener;
import ads2.PendingListenerImpl;
import ads2.QueuedTask;
import ads2.SignalCollector;
import ads2.TaskQueue;
import sc.ServiceBinding;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DebugTask implements Runnable {
    public final Object payload;
    /**
     * 0 to 4 select specific jobs; every other value selects the signal-collection job.
     */
    public final int action;

    public DebugTask(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        SignalCollector collector;
        switch (this.action) {
            case 0:
                AppUpdateContext appUpdateContext = (AppUpdateContext) this.payload;
                AppUpdateContext context = appUpdateContext;
                ForgotPasswordViewModel forgotPasswordViewModel = Services.instance.debugSignals;
                Context appContext = context.context;
                String sessionId = context.sessionId;
                String baseUrl = context.baseUrl;
                String troubleshootingId = context.troubleshootingId;
                // This is read before the fetch, so registration below happens only on a change
                // from not linked to linked.
                boolean wasLinked = forgotPasswordViewModel.isLinked();
                String debugSignalsUri = forgotPasswordViewModel.buildDebugSignalsUri(appContext, ClientConfig.instance.flags.get(ConfigFlags.debugSignalsUrl), sessionId, baseUrl).toString();
                boolean isDebugMode = false;
                String response = forgotPasswordViewModel.fetchResponse(appContext, debugSignalsUri, baseUrl);
                if (TextUtils.isEmpty(response)) {
                    DebugLog.info("Not linked for debug signals.");
                } else {
                    try {
                        // Only the string "1" counts, and a missing key gives an empty string. The
                        // linked flag is updated to match the response, while a parse failure
                        // leaves it unchanged and isDebugMode false.
                        String debugMode = new JSONObject(response.trim()).optString("debug_mode");
                        if ("1".equals(debugMode)) {
                            isDebugMode = true;
                        }
                        synchronized (forgotPasswordViewModel.lock) {
                            forgotPasswordViewModel.linked = isDebugMode;
                        }
                    } catch (JSONException jSONException) {
                        DebugLog.error("Fail to get debug mode response json.", jSONException);
                    }
                }
                // An empty response, unparsable JSON or any debug_mode other than "1" all lead to
                // a new linking attempt.
                if (!isDebugMode) {
                    forgotPasswordViewModel.startLinking(appContext, sessionId, baseUrl);
                } else {
                    // Registration also needs a non-empty troubleshooting id; without one the
                    // device is still reported as linked.
                    if (!wasLinked && !TextUtils.isEmpty(troubleshootingId)) {
                        forgotPasswordViewModel.registerDevice(appContext, baseUrl, troubleshootingId, sessionId);
                    }
                    DebugLog.info("Device is linked for debug signals.");
                    forgotPasswordViewModel.showMessage(appContext, "The device is successfully linked for troubleshooting.", false, true);
                }
                return;
            case 1:
                ServiceBinding binding = (ServiceBinding) this.payload;
                synchronized (binding) {
                    // The state is tested and failed under the binding's own monitor, so it cannot
                    // change in between, and any other state is left untouched.
                    if (binding.state == 1) {
                        binding.fail(1, "Timed out while binding");
                    }
                }
                return;
            case 2:
                AdViewHost host = (AdViewHost) this.payload;
                PendingListener listener = host.listener;
                if (listener != null) {
                    ((PendingListenerImpl) listener).notifyReady();
                }
                return;
            case 3:
                TaskQueue queue = (TaskQueue) this.payload;
                // The follow-up work runs on the queue's executor, not on this thread.
                queue.executor.execute(new QueuedTask(queue, 2));
                return;
            case 4:
                InitReporter reporter = ((InitManager) this.payload).reporter;
                synchronized (reporter) {
                    // The flag check under the reporter's monitor lets init_finished be added at
                    // most once. The new event is appended to pending, and then every pending
                    // event, earlier ones included, is sent to the sink.
                    if (ClientConfig.instance.flags.get(ConfigFlags.reportInitFinished).booleanValue() && !reporter.initFinished) {
                        Map event = reporter.createEvent();
                        event.put("action", "init_finished");
                        reporter.pending.add(event);
                        for (Map pendingEvent : (ArrayList<Map>) reporter.pending) {
                            reporter.sink.report(pendingEvent);
                        }
                        reporter.initFinished = true;
                    }
                }
                return;

            default:
                collector = (SignalCollector) this.payload;
                // The running flag is claimed under the lock, so a run that starts while another
                // is in progress returns at once.
                synchronized (collector.lock) {
                    if (collector.running) {
                        return;
                    }
                    collector.running = true;
                }
                try {
                    SignalCollector.collect((SignalCollector) this.payload);
                } catch (Exception e2) {
                    // Exceptions are reported rather than rethrown, so the running flag below is
                    // still cleared.
                    collector.errorReporter.report(2023, -1L, e2);
                }
                synchronized (collector.lock) {
                    collector.running = false;
                }
                return;
        }
    }
}
