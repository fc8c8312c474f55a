package obrerio

import org.json.JSONObject

/** The job settings the facial-capture workflow (ObreRioWorkflowActivity) is started with. */
object ObreRioSettings {
    /**
     * A JSON string for the "misnap.lanlazo.com.JobSettings" extra: automatic capture (capture
     * mode 2); the workflow adds its camera-only settings (document type, front camera, torch off)
     * itself.
     */
    @JvmStatic
    fun jobSettings(): String = JSONObject(mapOf("MiSnapCaptureMode" to 2)).toString()
}
