/*
 * Builds a read-only list of the app and device data attached to the report held by
 * InstabugController, and shows it in a ListView through DisclaimerAdapter. onAttach picks up the
 * host activity as both a ToolbarTitleHost and a DisclaimerCallbacks. initViews then fills the
 * list through fillData, wires item clicks and swaps the toolbar title. onDestroy puts the saved
 * title back, and onDetach drops the host reference. Tapping an entry flagged hasDetails hands it
 * to the host through onDisclaimerItemClicked, and taps on any other entry do nothing.
 */
package com.instabug.bug.view.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.Feature;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;
import com.instabug.library.util.SystemServiceUtils;

import java.util.ArrayList;

import reportdata.Disclaimer;
import reportdata.DisclaimerAdapter;
import app.instabug.disclaimer.DisclaimerHelper;

import reporting.ToolbarTitleHost;

import app.actions.InstabugController;

/**
 * Displays the data collected with the current report as a list of disclaimer items.
 */
public class DisclaimerFragment extends InstabugBaseFragment {

    public ListView listView;

    /**
     * The host whose toolbar title is read and replaced. It is set in onAttach and cleared in
     * onDetach, and it stays null when the activity is not a ToolbarTitleHost.
     */
    public ToolbarTitleHost reportDataCallbacks;

    // Host title saved on creation and restored when this fragment is destroyed
    public String reportData = "";

    /**
     * Stays null if initViews runs without a context. In that case the list gets neither an
     * adapter nor a click listener.
     */
    public DisclaimerAdapter adapter;

    /**
     * Callback to communicate with this fragment's host activity.
     */
    public DisclaimerCallbacks callbacks;

    /**
     * Bind the fragment to views/data and handle this logic.
     *
     * @param view               The root fragment view
     * @param savedInstanceState The saved instance state bundle
     */
    @Override
    public final void initViews(View view, Bundle savedInstanceState) {


        // Hides the soft keyboard when this screen opens, but only while the fragment is attached
        // to an activity.
        if (getActivity() != null) {
            SystemServiceUtils.hideInputMethod(getActivity());
        }

        if (getContext() != null) {
            // The entries are built once per initViews call, from the report state that is current
            // at that moment.
            adapter = new DisclaimerAdapter(getContext(), fillData());
        }

        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);

        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HeapInternal.capture_android_widget_AdapterView_OnItemClickListener_onItemClick(view);
                    if (adapter != null) {
                        Disclaimer item = adapter.getItem(position);
                        // Only entries with hasDetails set are forwarded to the host. A tap is
                        // also dropped when the host supplied no callbacks.
                        if (item.hasDetails && callbacks != null) {
                            callbacks.onDisclaimerItemClicked(item);
                        }
                    }
                }
            });
        }

        // Saves the host's current title before replacing it with the localized report-data
        // string, so that onDestroy can restore it.
        if (reportDataCallbacks != null) {
            this.reportData = reportDataCallbacks.getToolbarTitle();
            reportDataCallbacks.setToolbarTitle(getLocalizedString(R.string.ib_str_report_data));
        }
    }

    /**
     * Get the fragment's layout id.
     *
     * @return The layout's resource id
     */
    @Override
    public final int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Both host references are taken only when the activity is a ToolbarTitleHost. The context
        // is then cast to DisclaimerCallbacks, and a failed cast is rethrown with a message naming
        // the required interface. Otherwise both references stay null: the list still shows, but
        // there is no title handling and no detail navigation.
        if (getActivity() instanceof ToolbarTitleHost) {
            try {
                callbacks = (DisclaimerCallbacks) context;
                reportDataCallbacks = (ToolbarTitleHost) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the items already in the menu, such as those added by the host, so none of them
        // appear while this screen is shown.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // In the fragment lifecycle, onDestroy runs before onDetach, so the host reference is
        // still set here and the title saved in initViews can be put back.
        if (reportDataCallbacks != null) {
            reportDataCallbacks.setToolbarTitle(String.valueOf(reportData));
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clears the host reference so that a later onDestroy has nothing to restore into once the
        // fragment is no longer attached.
        reportDataCallbacks = null;
    }

    /**
     * Creates one Disclaimer per piece of report state, and the order in which they are added
     * becomes the order of the list. It returns an empty list when there is no current report or
     * the report has no state. Text values are skipped when null, while device_rooted, duration,
     * MEMORY, reported_at, STORAGE and wifi_state are added every time.
     */
    private ArrayList<Disclaimer> fillData() {
        ArrayList<Disclaimer> disclaimers = new ArrayList<>();
        BaseReport report = InstabugController.getInstance().currentReport;
        if (report == null || report.getState() == null)
            return disclaimers;

        State state = report.getState();

        if (state != null) {

            if (state.getAppPackageName() != null) {
                String appPackageName = state.getAppPackageName();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "bundle_id", appPackageName), disclaimers);
            }

            if (state.getAppVersion() != null) {
                String appVersion = state.getAppVersion();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "app_version", appVersion), disclaimers);
            }

            if (state.getBatteryState() != null) {
                // For example, level 80 with state "Charging" gives "80%, Charging". The level is
                // shown only when the battery state is non-null.
                String batteryInfo = state.getBatteryLevel() + "%, " + state.getBatteryState();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "BATTERY", batteryInfo), disclaimers);
            }

            if (state.getCarrier() != null) {
                String carrier = state.getCarrier();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "carrier", carrier), disclaimers);
            }

            // This entry depends on the feature state rather than on a null check. It is flagged
            // hasDetails, so tapping it opens the details screen.
            if (InstabugCore.getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED) {
                String consoleLog = state.getConsoleLog().toString();
                Disclaimer disclaimer = new Disclaimer(
                        "console_log", consoleLog);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            if (state.getCurrentView() != null) {
                String currentView = state.getCurrentView();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "current_view", currentView), disclaimers);
            }

            if (state.getScreenDensity() != null) {
                String screenDensity = state.getScreenDensity();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "density", screenDensity), disclaimers);
            }

            if (state.getDevice() != null) {
                String device = state.getDevice();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "device", device), disclaimers);
            }

            // Primitive values are turned into text with String.valueOf, so a rooted device shows
            // "true".
            String rooted = String.valueOf(state.isDeviceRooted());
            DisclaimerHelper.addDisclaimer(new Disclaimer(
                    "device_rooted", rooted), disclaimers);

            String duration = String.valueOf(state.getDuration());
            DisclaimerHelper.addDisclaimer(new Disclaimer(
                    "duration", duration), disclaimers);

            if (state.getUserEmail() != null) {
                String email = state.getUserEmail();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "email", email), disclaimers);
            }

            // Log-style entries such as this one carry long text, so they are flagged hasDetails
            // and shown in full on the details screen rather than inline.
            if (state.getInstabugLog() != null) {
                String sdkLog = state.getInstabugLog();
                Disclaimer disclaimer = new Disclaimer(
                        "instabug_log", sdkLog);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            if (state.getLocale() != null) {
                String locale = state.getLocale();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "locale", locale), disclaimers);
            }

            // Used and total memory are divided by 1000 as floats and labeled GB, so used 1500 and
            // total 4000 give "1.5/4.0 GB".
            float memoryDiv = 1000.0F;
            String memory = state.getUsedMemory() / memoryDiv + "/" + state.getTotalMemory() / memoryDiv + " GB";
            DisclaimerHelper.addDisclaimer(new Disclaimer(
                    "MEMORY", memory), disclaimers);

            if (state.getNetworkLogs() != null) {
                String networkLogs = state.getNetworkLogs();
                Disclaimer disclaimer = new Disclaimer(
                        "network_log", networkLogs);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            if (state.getScreenOrientation() != null) {
                String orientation = state.getScreenOrientation();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "orientation", orientation), disclaimers);
            }

            if (state.getOS() != null) {
                String os = state.getOS();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "os", os), disclaimers);
            }

            // The report timestamp is shown as its raw number, not as a formatted date.
            String reportedAt = String.valueOf(state.getReportedAt());
            DisclaimerHelper.addDisclaimer(new Disclaimer(
                    "reported_at", reportedAt), disclaimers);

            if (state.getScreenSize() != null) {
                String size = state.getScreenSize();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "screen_size", size), disclaimers);
            }

            if (state.getSdkVersion() != null) {
                String sdkVersion = state.getSdkVersion();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "sdk_version", sdkVersion), disclaimers);
            }

            // Storage uses the same 1000 divisor and "used/total GB" format as memory, so 32000
            // used of 64000 gives "32.0/64.0 GB".
            String storage = state.getUsedStorage() / memoryDiv + "/" + state.getTotalStorage() / memoryDiv + " GB";
            DisclaimerHelper.addDisclaimer(new Disclaimer(
                    "STORAGE", storage), disclaimers);

            // User attributes and user data are added only when present, and both are flagged
            // hasDetails so they can be opened.
            if (state.getUserAttributes() != null) {
                String userAttributes = state.getUserAttributes();
                Disclaimer disclaimer = new Disclaimer(
                        "user_attributes", userAttributes);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            if (state.getUserData() != null) {
                String bugData = state.getUserData();
                Disclaimer disclaimer = new Disclaimer(
                        "user_data", bugData);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            // Like the console log, user steps and repro steps are gated by their features rather
            // than by null checks, and both open the details screen when tapped.
            if (InstabugCore.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED) {
                String userSteps = state.getUserSteps().toString();
                Disclaimer disclaimer = new Disclaimer(
                        "user_steps", userSteps);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            if (InstabugCore.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED) {
                String reportReproSteps = state.getVisualUserSteps();
                Disclaimer disclaimer = new Disclaimer(
                        "user_repro_steps", reportReproSteps);
                disclaimer.hasDetails = true;
                DisclaimerHelper.addDisclaimer(disclaimer, disclaimers);
            }

            if (state.getWifiSSID() != null) {
                String ssid = state.getWifiSSID();
                DisclaimerHelper.addDisclaimer(new Disclaimer(
                        "wifi_ssid", ssid), disclaimers);
            }

            // The Wi-Fi on/off flag is always listed, even when no SSID was recorded above.
            String wifiState = String.valueOf(state.isWifiEnable());
            DisclaimerHelper.addDisclaimer(new Disclaimer(
                    "wifi_state", wifiState), disclaimers);

        }

        return disclaimers;
    }

    /**
     * Callback interface used to communicate with the fragment's host activity.
     */
    public interface DisclaimerCallbacks {
        /**
         * Called when a disclaimer is clicked and to display the entire disclaimer.
         *
         * @param disclaimer The clicked disclaimer item
         */
        void onDisclaimerItemClicked(Disclaimer disclaimer);
    }

}
