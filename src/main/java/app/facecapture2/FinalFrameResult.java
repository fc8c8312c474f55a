/*
 * Immutable pairing of the chosen capture frame with the user-action warnings gathered for it,
 * with equals and hashCode based on both fields. The constructor rejects null arguments and keeps
 * the warnings list reference as given.
 */
package app.facecapture2;

import androidx.camera.core.StringBuilderFactory;

import app.facecapture.model.CaptureFrame;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * This class describes the final capture result.
 */
public final class FinalFrameResult {
    public final CaptureFrame finalFrame;
    public final List<UserAction> warnings;

    /**
     * Intrinsics.checkNotNullParameter throws on null, so both fields are non-null after
     * construction.
     */
    public FinalFrameResult(CaptureFrame finalFrame, List<? extends UserAction> warnings) {
        Intrinsics.checkNotNullParameter(finalFrame, "finalFrame");
        Intrinsics.checkNotNullParameter(warnings, "warnings");
        this.finalFrame = finalFrame;
        this.warnings = (List<UserAction>) warnings;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("ObreRioFinalResult(finalFrame=").append(finalFrame)
                .append(", warnings=").append(warnings).append(")")
                .toString();
    }

    /**
     * Combines the hashes as 31·frameHash + listHash, matching the fields equals compares; frame
     * hash 1 and list hash 2 give 33.
     */
    @Override
    public final int hashCode() {
        CaptureFrame frame = this.finalFrame;
        int hash = (frame != null ? frame.hashCode() : 0) * 31;
        List<UserAction> list = this.warnings;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FinalFrameResult) {
                FinalFrameResult other = (FinalFrameResult) o;
                if (Intrinsics.areEqual(this.finalFrame, other.finalFrame) && Intrinsics.areEqual(this.warnings, other.warnings)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
