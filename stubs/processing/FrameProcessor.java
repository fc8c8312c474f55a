// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package processing;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): hands one camera frame (NV21) to the
 * native recogniser's face mode and reads back the face state (face status, light status,
 * brightness, whether the face session is done).
 */
public class FrameProcessor {
    public static final int MODE_FACE = 2;

    public long descriptor;
    public int cols;
    public int rows;
    public int faceStatus;
    public int lightStatus;
    public float brightness;

    /** Processes the frame; true once the recogniser's face session is done. */
    public boolean process(MultiRecognizer recognizer, byte[] frame, int width, int height) {
        if (descriptor == 0 || cols != width || rows != height) {
            cols = width;
            rows = height;
            descriptor = smmaJNI.new_ImageDescriptor__SWIG_4(width, height);
            smmaJNI.MultiRecognizer_setModeDescriptor(recognizer.multiPtr, recognizer, MODE_FACE, descriptor, null);
        }
        smmaJNI.MultiRecognizer_processData(recognizer.multiPtr, recognizer, MODE_FACE, descriptor, frame);
        long state = smmaJNI.MultiRecognizer_getFaceRecognizerState(recognizer.multiPtr, recognizer);
        faceStatus = smmaJNI.FaceRecognizerState_getFaceStatus(state, null);
        lightStatus = smmaJNI.FaceRecognizerState_getLightStatus(state, null);
        brightness = smmaJNI.FaceRecognizerState_getBrightness(state, null);
        return smmaJNI.FaceRecognizerState_isDone(state, null);
    }
}
