/*
 * Immutable per-frame analyzer outcome: an overall good or bad status, the face checks evaluated
 * and the user actions suggested. All three fields are required at construction and take part in
 * equals, hashCode and toString.
 */
package app.facecapture2;

import androidx.camera.core.StringBuilderFactory;

import app.facecapture.model.FaceCheck;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * This class describes the IQA analyzer frame result.
 */
public final class IqaResult {
    public final FrameStatus statusCode;
    public final List<FaceCheck> faceChecks;
    public final List<UserAction> userActions;

    /**
     * Null for any argument throws from checkNotNullParameter; the lists are stored as passed,
     * cast to their element types.
     */
    public IqaResult(FrameStatus statusCode, List<? extends FaceCheck> faceChecks, List<? extends UserAction> userActions) {
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        Intrinsics.checkNotNullParameter(faceChecks, "faceChecks");
        Intrinsics.checkNotNullParameter(userActions, "userActions");
        this.statusCode = statusCode;
        this.faceChecks = (List<FaceCheck>) faceChecks;
        this.userActions = (List<UserAction>) userActions;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("IqaAnalyzerResult(statusCode=").append(statusCode).append(", faceChecks=")
                .append(faceChecks).append(", userActions=").append(userActions).append(")")
                .toString();
    }

    /**
     * Folds the three hashes in field order as ((status·31) + checks)·31 + actions, so hashes 1, 2
     * and 3 give (31+2)·31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        FrameStatus status = this.statusCode;
        int hash = (status != null ? status.hashCode() : 0) * 31;
        List<FaceCheck> list = this.faceChecks;
        int hash2 = (hash + (list != null ? list.hashCode() : 0)) * 31;
        List<UserAction> list2 = this.userActions;
        return hash2 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IqaResult) {
                IqaResult result = (IqaResult) o;
                if (Intrinsics.areEqual(this.statusCode, result.statusCode) && Intrinsics.areEqual(this.faceChecks, result.faceChecks) && Intrinsics.areEqual(this.userActions, result.userActions)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public enum FrameStatus {
        FRAME_GOOD, FRAME_BAD
    }
}
