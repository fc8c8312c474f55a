/*
 * Copies a use case's Camera2 settings into a session config builder through the shared INSTANCE,
 * which keeps no state of its own. Callbacks and capture options from the use case's default
 * session config are merged first. The template type and the device, session and capture callbacks
 * set as Camera2 options then override or add to them, with fresh default callbacks when an option
 * is unset. Last, the option list and session extras are packed into a new option bundle, and
 * request options built from the same config are added after it.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.List;
import java.util.Objects;

import app.camera2.Camera2Options;
import app.options.OptionList;
import graphql.mapping.CaptureCallbackHandle;
import interop.RequestOptions;

public final class Camera2ConfigApplier implements androidx.camera.core.impl.q.d_2 {

    public static final Camera2ConfigApplier INSTANCE = new Camera2ConfigApplier();

    @Override
    public final void a(androidx.camera.core.impl.s<?> useCaseConfig, androidx.camera.core.impl.q.b_2 sessionConfigBuilder) {
        androidx.camera.core.impl.q sessionConfig = useCaseConfig.t();
        androidx.camera.core.impl.f_2 optionPriority = androidx.camera.core.impl.n_2.y;
        // Without a default session config, the template id comes from an empty session config;
        // with one, the next lines replace it.
        int captureTemplateId = androidx.camera.core.impl.q.a().f.c;
        if (sessionConfig != null) {
            captureTemplateId = sessionConfig.f.c;
            for (CameraDevice.StateCallback deviceCallback : sessionConfig.b) {
                // A device callback already in the builder's list is skipped so it is not added
                // twice.
                if (sessionConfigBuilder.c.contains(deviceCallback)) {
                    continue;
                }
                sessionConfigBuilder.c.add(deviceCallback);
            }

            for (CameraCaptureSession.StateCallback sessionCallback : sessionConfig.c) {
                sessionConfigBuilder.d(sessionCallback);
            }

            List<CaptureCallbackHandle> captureCallbacks = sessionConfig.f.d;
            sessionConfigBuilder.b.a(captureCallbacks);
            // The option priority also follows the default config; it stays n_2.y when there is
            // none.
            optionPriority = sessionConfig.f.b;
        }

        androidx.camera.core.impl.d_2.a_2 optionsBuilder = sessionConfigBuilder.b;
        Objects.requireNonNull(optionsBuilder);
        optionsBuilder.b = androidx.camera.core.impl.m_2.z(optionPriority);
        Object templateOption = Camera2Options.TEMPLATE_TYPE;
        // A TEMPLATE_TYPE option on the use case wins over the template id chosen above, which is
        // only the fallback.
        int useCaseCaptureTemplateId = (Integer) useCaseConfig.e(Camera2Options.TEMPLATE_TYPE, captureTemplateId);
        sessionConfigBuilder.b.c = useCaseCaptureTemplateId;
        DefaultDeviceStateCallback cameraDeviceStateCb = new DefaultDeviceStateCallback();
        CameraDevice.StateCallback cameraStateCallback = useCaseConfig.e(Camera2Options.DEVICE_STATE_CALLBACK, cameraDeviceStateCb);
        // Same duplicate check as above, so a callback that already came from the default config
        // is not listed twice.
        if (!sessionConfigBuilder.c.contains(cameraStateCallback)) {
            sessionConfigBuilder.c.add(cameraStateCallback);
        }

        DefaultSessionStateCallback captureSessionCb = new DefaultSessionStateCallback();
        sessionConfigBuilder.d(useCaseConfig.e(Camera2Options.SESSION_STATE_CALLBACK, captureSessionCb));
        DefaultCaptureCallback cameraCaptureCb = new DefaultCaptureCallback();
        CameraCaptureSession.CaptureCallback cameraCaptureCallback = useCaseConfig.e(Camera2Options.SESSION_CAPTURE_CALLBACK, cameraCaptureCb);
        sessionConfigBuilder.a(new CaptureCallbackAdapter(cameraCaptureCallback));
        androidx.camera.core.impl.m_2 configBuilderObject = androidx.camera.core.impl.m_2.y();
        androidx.camera.core.impl.a_2 optionListOption = Camera2Options.OPTION_LIST;
        configBuilderObject.B(optionListOption, useCaseConfig.e(optionListOption, OptionList.create()));
        androidx.camera.core.impl.a_2 sessionExtrasOption = Camera2Options.SESSION_EXTRAS;
        // Session extras fall back to null when the use case does not set them.
        configBuilderObject.B(sessionExtrasOption, useCaseConfig.e(sessionExtrasOption, null));
        sessionConfigBuilder.b.c(configBuilderObject);
        RequestOptions requestOptions = RequestOptions.Builder.from(useCaseConfig).build();
        sessionConfigBuilder.b.c(requestOptions);
    }

}
