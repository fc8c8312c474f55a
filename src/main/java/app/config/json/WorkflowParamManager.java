/*
 * Reads one JSONObject three ways: as the CaptureSettings base, as innerConfig through
 * CameraSettings, and as metadata through ControllerParams, each built from the same json.
 */
package app.config.json;

import camera.settings.CameraSettings;
import camera.settings.CaptureSettings;

import controller.ControllerParams;

import org.json.JSONObject;

public final class WorkflowParamManager extends CaptureSettings {
   public final CameraSettings innerConfig;
   public final ControllerParams metadata;

   public WorkflowParamManager(JSONObject json) {
      super(json);
      this.innerConfig = new CameraSettings(json);
      this.metadata = new ControllerParams(json);
   }
}
