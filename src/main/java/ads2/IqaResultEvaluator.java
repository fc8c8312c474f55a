/*
 * Turns one analysis evaluation into an IqaResult. For each requirement, FaceCheckOrdinals maps
 * the requirement's ordinal to a case number, and that case tests one FaceCheck in the
 * evaluation's list. The evaluation's checks pass through unchanged into the result, beside the
 * collected actions and the derived status.
 */
package ads2;

import java.util.ArrayList;
import java.util.List;

import app.facecapture.model.AnalysisResult;
import app.facecapture.model.FaceCheck;
import app.facecapture2.FaceCheckOrdinals;
import app.facecapture2.FaceRequirement;
import app.facecapture2.IqaResult;
import app.facecapture2.UserAction;

/**
 * Judges an analyzed frame against the flow's required checks: each requirement the face fails
 * adds the user action that fixes it, in the order of the requirements; the frame is good when
 * none is left.
 */
public final class IqaResultEvaluator {
    private final AnalysisResult.Evaluation result;
    private final List<FaceRequirement> requirements;

    public IqaResultEvaluator(AnalysisResult.Evaluation result, List<FaceRequirement> requirements) {
        this.result = result;
        this.requirements = requirements;
    }

    public IqaResult evaluate() {
        List<FaceCheck> checks = result.faceChecks;
        // Actions keep requirement order, and a requirement listed twice adds its action twice.
        // For example, requirements mapping to cases 1 and 6, with checks holding only
        // IS_FACE_FOUND, give [OPEN_EYES] and FRAME_BAD.
        List<UserAction> actions = new ArrayList<>();
        for (FaceRequirement requirement : requirements) {
            // A requirement whose table entry is not 1 to 6 falls to default, adds nothing and so
            // can never make a frame bad.
            switch (FaceCheckOrdinals.FACE_REQUIREMENT_CASES[requirement.ordinal()]) {
                case 1:
                    if (!checks.contains(FaceCheck.IS_FACE_FOUND)) actions.add(UserAction.NO_FACE);
                    break;
                case 2:
                    // Here the check being present is the failure, unlike the other cases, where a
                    // missing check adds the action.
                    if (checks.contains(FaceCheck.IS_MULTI_FACE_DETECTED)) actions.add(UserAction.MULTIPLE_FACES);
                    break;
                case 3:
                    if (!checks.contains(FaceCheck.IS_FACE_WITHIN_MAX_TILT)) actions.add(UserAction.STRAIGHTEN_FACE);
                    break;
                case 4:
                    if (!checks.contains(FaceCheck.IS_FACE_WITHIN_MIN_FILL)) actions.add(UserAction.FACE_TOO_FAR);
                    break;
                case 5:
                    if (!checks.contains(FaceCheck.IS_FACE_WITHIN_MIN_PADDING)) actions.add(UserAction.FACE_TOO_CLOSE);
                    break;
                case 6:
                    if (!checks.contains(FaceCheck.IS_WITH_EYES_OPEN)) actions.add(UserAction.OPEN_EYES);
                    break;
                default:
                    break;
            }
        }
        // An empty requirements list leaves no actions, so the frame counts as good whatever the
        // checks say.
        IqaResult.FrameStatus status = actions.isEmpty() ? IqaResult.FrameStatus.FRAME_GOOD : IqaResult.FrameStatus.FRAME_BAD;
        return new IqaResult(status, checks, actions);
    }
}
