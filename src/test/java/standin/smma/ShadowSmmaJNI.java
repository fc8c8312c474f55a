package standin.smma;

import com.veldenia.smma.DataDescriptor;
import com.veldenia.smma.FaceRecognizerState;
import com.veldenia.smma.MultiAuthenticator;
import com.veldenia.smma.MultiEnroller;
import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The selfie recogniser's native library under Robolectric (tests only): a test names it with
 * {@code @Config(shadows = ShadowSmmaJNI.class, instrumentedPackages = "com.veldenia.smma")}, so
 * that the JNI entry class's native methods the recogniser calls go to the plain stand-in
 * {@link SmmaStandIn} (and the screens' System.loadLibrary("smma") is skipped, as Robolectric
 * does in instrumented code). Native methods it does not name answer their defaults.
 */
@Implements(value = smmaJNI.class, isInAndroidSdk = false)
public class ShadowSmmaJNI {

    @Implementation
    protected static long new_MultiEnroller() {
        return SmmaStandIn.newRecognizer(true);
    }

    @Implementation
    protected static long new_MultiAuthenticator() {
        return SmmaStandIn.newRecognizer(false);
    }

    @Implementation
    protected static void delete_MultiRecognizer(long jarg1) {
        SmmaStandIn.delete(jarg1);
    }

    /**
     * The base Recognizer's delete frees the handle the same way as the MultiRecognizer's, so
     * either destructor path reaches SmmaStandIn.delete.
     */
    @Implementation
    protected static void delete_Recognizer(long jarg1) {
        SmmaStandIn.delete(jarg1);
    }

    /**
     * Only the handle is forwarded; the MultiRecognizer argument is the wrapper SWIG passes and
     * goes unused here and in every method below.
     */
    @Implementation
    protected static void MultiRecognizer_start(long jarg1, MultiRecognizer jarg1_) {
        SmmaStandIn.start(jarg1);
    }

    @Implementation
    protected static void MultiRecognizer_stop(long jarg1, MultiRecognizer jarg1_) {
        SmmaStandIn.stop(jarg1);
    }

    @Implementation
    protected static void MultiRecognizer_setAuthStatePath(long jarg1, MultiRecognizer jarg1_, String jarg2) {
        SmmaStandIn.setAuthStatePath(jarg1, jarg2);
    }

    @Implementation
    protected static void MultiRecognizer_loadEnrollment__SWIG_1(long jarg1, MultiRecognizer jarg1_, String jarg2) {
        SmmaStandIn.loadEnrollment(jarg1, jarg2);
    }

    @Implementation
    protected static String[] MultiRecognizer_getUsers(long jarg1, MultiRecognizer jarg1_) {
        return SmmaStandIn.getUsers(jarg1);
    }

    @Implementation
    protected static long new_ImageDescriptor__SWIG_4(int jarg1, int jarg2) {
        return SmmaStandIn.newImageDescriptor(jarg1, jarg2);
    }

    @Implementation
    protected static void MultiRecognizer_setModeDescriptor(long jarg1, MultiRecognizer jarg1_, int jarg2, long jarg3, DataDescriptor jarg3_) {
        SmmaStandIn.setModeDescriptor(jarg1, jarg2, jarg3);
    }

    @Implementation
    protected static void MultiRecognizer_processData(long jarg1, MultiRecognizer jarg1_, int jarg2, long jarg3, byte[] jarg4) {
        SmmaStandIn.processData(jarg1, jarg2, jarg3, jarg4);
    }

    /**
     * Returns a state handle, not the state itself; the four FaceRecognizerState methods below
     * each look it up again through SmmaStandIn.faceState.
     */
    @Implementation
    protected static long MultiRecognizer_getFaceRecognizerState(long jarg1, MultiRecognizer jarg1_) {
        return SmmaStandIn.getFaceRecognizerState(jarg1);
    }

    /**
     * Reads the faceStatus field of the state the handle names; lightStatus and brightness below
     * are read the same way.
     */
    @Implementation
    protected static int FaceRecognizerState_getFaceStatus(long jarg1, FaceRecognizerState jarg1_) {
        return SmmaStandIn.faceState(jarg1).faceStatus;
    }

    @Implementation
    protected static int FaceRecognizerState_getLightStatus(long jarg1, FaceRecognizerState jarg1_) {
        return SmmaStandIn.faceState(jarg1).lightStatus;
    }

    @Implementation
    protected static float FaceRecognizerState_getBrightness(long jarg1, FaceRecognizerState jarg1_) {
        return SmmaStandIn.faceState(jarg1).brightness;
    }

    @Implementation
    protected static boolean FaceRecognizerState_isDone(long jarg1, FaceRecognizerState jarg1_) {
        return SmmaStandIn.faceState(jarg1).isDone();
    }

    @Implementation
    protected static boolean MultiEnroller_isEnrollmentDone(long jarg1, MultiEnroller jarg1_) {
        return SmmaStandIn.isEnrollmentDone(jarg1);
    }

    @Implementation
    protected static boolean MultiAuthenticator_hasAuthenticationResult(long jarg1, MultiAuthenticator jarg1_) {
        return SmmaStandIn.hasAuthenticationResult(jarg1);
    }
}
