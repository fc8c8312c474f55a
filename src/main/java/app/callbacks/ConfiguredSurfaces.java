/*
 * Holds a fixed copy of the surfaces configured on a capture session, after checking that the
 * session is OPENED.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oblanex.MapHelpers;
import graphql.mapping.SessionSurface;

public final class ConfiguredSurfaces {

    public final List<SessionSurface> surfaces;

    public ConfiguredSurfaces(CaptureSession captureSessionObject, List<SessionSurface> configurationSurfaces) {
        MapHelpers.checkState(captureSessionObject.state == CaptureSession.State.OPENED, androidx.camera.core.StringBuilderFactory.create("CaptureSession state must be OPENED. Current state:").append(captureSessionObject.state).toString());
        // Copying before wrapping keeps later changes to the caller's list from showing here, and
        // the stored list rejects changes.
        this.surfaces = Collections.unmodifiableList(new ArrayList<>(configurationSurfaces));
    }

}
