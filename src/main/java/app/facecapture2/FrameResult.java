/*
 * Immutable value holding the face box scaled for display and the single user action to show for
 * one frame, compared and hashed by both fields.
 */
package app.facecapture2;

import android.graphics.Rect;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class describes the result of a UI frame.
 */
public final class FrameResult {
    public final Rect scaledFaceBox;
    public final UserAction userAction;

    /**
     * Both arguments go through checkNotNullParameter, which throws on null, so later code can
     * read the fields without checks.
     */
    public FrameResult(Rect scaledFaceBox, UserAction userAction) {
        Intrinsics.checkNotNullParameter(scaledFaceBox, "scaledFaceBox");
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        this.scaledFaceBox = scaledFaceBox;
        this.userAction = userAction;
    }

    @Override
    public final String toString() {
        // The text label reads ObreRioUiResult, not the class name, so search logs for that.
        return StringBuilderFactory.create("ObreRioUiResult(scaledFaceBox=").append(scaledFaceBox)
                .append(", userAction=").append(userAction).append(")")
                .toString();
    }

    /**
     * 31·boxHash + actionHash over the same fields equals compares, so equal results hash alike;
     * box hash 2 and action hash 5 give 67.
     */
    @Override
    public final int hashCode() {
        android.graphics.Rect rect = this.scaledFaceBox;
        int hash = (rect != null ? rect.hashCode() : 0) * 31;
        UserAction userAction = this.userAction;
        return hash + (userAction != null ? userAction.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FrameResult) {
                FrameResult other = (FrameResult) o;
                if (Intrinsics.areEqual(this.scaledFaceBox, other.scaledFaceBox) && Intrinsics.areEqual(this.userAction, other.userAction)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
