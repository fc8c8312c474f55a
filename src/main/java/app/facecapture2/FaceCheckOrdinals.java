/*
 * Assigns case numbers 1 to 6 to six FaceRequirement constants, indexed by ordinal, so a switch
 * can branch on FACE_REQUIREMENT_CASES[requirement.ordinal()]; any other constant keeps 0.
 */
package app.facecapture2;

/**
 * Switch table mapping face requirements to case numbers.
 */
public final class FaceCheckOrdinals {
    public static final int[] FACE_REQUIREMENT_CASES = new int[FaceRequirement.values().length];

    static {
        FACE_REQUIREMENT_CASES[FaceRequirement.FACE_PRESENT.ordinal()] = 1;
        FACE_REQUIREMENT_CASES[FaceRequirement.SINGLE_FACE.ordinal()] = 2;
        FACE_REQUIREMENT_CASES[FaceRequirement.STRAIGHT_FACE.ordinal()] = 3;
        FACE_REQUIREMENT_CASES[FaceRequirement.FACE_CLOSE_ENOUGH.ordinal()] = 4;
        FACE_REQUIREMENT_CASES[FaceRequirement.FACE_WITHIN_BOUNDS.ordinal()] = 5;
        FACE_REQUIREMENT_CASES[FaceRequirement.EYES_OPEN.ordinal()] = 6;
    }
}
