package app.camera2;

import graphql.mapping.ComponentLookup;

import app.camera.quirks.ExposureQuirk;

public final class ForgotPasswordParentProvider {
    public final ExposureQuirk exposureQuirk;

    public ForgotPasswordParentProvider(ComponentLookup quirks) {
        this.exposureQuirk = quirks.get(ExposureQuirk.class);
    }

    /**
     * Fixed at construction: true only if the lookup returned an ExposureQuirk.
     */
    public final boolean hasCameraInfo() {
        return this.exposureQuirk != null;
    }

}
