package app.camera2;

import graphql.mapping.ComponentLookup;

import app.camera.quirks.CameraQuirk;

public final class CameraCapabilityHolder {
    public final boolean capabilityFlag;

    /**
     * Fixed at construction from the presence of CameraQuirk.
     */
    public CameraCapabilityHolder(ComponentLookup quirks) {
        this.capabilityFlag = quirks.contains(CameraQuirk.class);
    }
}
