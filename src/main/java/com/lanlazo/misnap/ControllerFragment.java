// Stand-in for a piece of the capture SDK (not served), over the tree's image-source camera (see below).
package com.lanlazo.misnap;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanlazo.misnap.mibidata.MibiDataException;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.ConfigReader;
import camera.settings.CameraSettings;
import mibi.MibiData;
import org.json.JSONArray;
import org.json.JSONException;
import viewmodel.FacialCaptureViewModel;

/**
 * Base of the capture SDK's camera screens: reads the camera settings from the job settings,
 * opens the camera (cameraMgr) when the view is made, lets the subclass set up its controller
 * (initializeController), runs the preview while resumed and releases the camera when the view
 * goes (deinit). An error ends the session with its result code.
 */
public abstract class ControllerFragment extends Fragment {
    public CameraSettings camParamsMgr;
    public CameraManager cameraMgr;
    /** The warnings collected in the session; they go into the MIBI data. */
    public final List<String> mWarnings = new ArrayList<>();

    public abstract void initializeController();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        camParamsMgr = new CameraSettings(ConfigReader.getJobSettings(requireActivity()));
        cameraMgr = new CameraManager(requireContext(), camParamsMgr);
        initializeController();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraMgr != null) {
            cameraMgr.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraMgr != null) {
            cameraMgr.stop();
        }
    }

    @Override
    public void onDestroyView() {
        deinit();
        super.onDestroyView();
    }

    /** Releases the camera at the end of the session. */
    public void deinit() {
        if (cameraMgr != null) {
            cameraMgr.release();
        }
    }

    /** Ends the session with the result code: the workflow activity finishes with it. */
    public void handleErrorState(String resultCode) {
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        provider.get(FacialCaptureViewModel.class).failureReason.setValue(resultCode);
    }

    /** The session's MIBI data with the event that ended it and the warnings; "{}" if it can't be built. */
    public String buildMibiData(String eventId) {
        MibiData mibiData = MibiData.getInstance();
        mibiData.session.addEvent(eventId);
        try {
            mibiData.info.put("Warnings", new JSONArray(mWarnings));
            return mibiData.getMibiData();
        } catch (JSONException | MibiDataException e) {
            Log.e("ControllerFragment", "Unable to build MIBI data", e);
            return "{}";
        }
    }
}
