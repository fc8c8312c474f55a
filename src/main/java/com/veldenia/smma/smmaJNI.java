/*
 * Declares a flat table of static native entry points into a JNI library, with no Java bodies and
 * no fields, so this class keeps no state of its own. Calling any method before the library that
 * implements it is loaded throws UnsatisfiedLinkError. Objects on the native side are addressed by
 * long handles. Methods named new_* return such a long, instance-style methods take one as their
 * first argument, and methods named delete_* take one and return nothing. Every signature must
 * match its native function exactly, since the Java declaration alone decides how arguments cross
 * the boundary.
 */
package com.veldenia.smma;

import android.content.res.AssetManager;

/**
 * Every member is static and native, so any thread safety or validation comes from the native
 * implementations and not from anything here.
 */
public class smmaJNI {
    /**
     * Neither version call takes a handle, so both can be called before any native object has been
     * created.
     */
    public final native static String getSmmaVersion();
    public final native static String getSmmamVersion();

    /**
     * The enum-like groups here each follow the same three-part shape: an int-to-String call, a
     * String-to-int call, and a getAll call. Codes cross as plain ints, so nothing on this side
     * checks that a code is in range or that a string is known.
     */
    public final native static String modeToString(int jarg1);
    public final native static int modeFromString(String jarg1);
    /**
     * The long result is opaque to this class; its meaning is decided natively, and it is not a
     * Java collection.
     */
    public final native static long getAllModes();
    /**
     * Takes a single int code and answers yes or no, with no handle involved.
     */
    public final native static boolean isSingleMode(int jarg1);

    /**
     * Converts the int codes that FaceRecognizerState_getLivenessResult and
     * getSessionLivenessResult return.
     */
    public final native static String livenessResultToString(int jarg1);
    public final native static int livenessResultFromString(String jarg1);
    public final native static long getAllLivenessResults();

    /**
     * Converts the int codes that the MultiRecognizer_canLoad variants return.
     */
    public final native static String loadCompatibilityToString(int jarg1);
    public final native static int loadCompatibilityFromString(String jarg1);
    public final native static long getAllLoadCompatibilities();

    /**
     * Converts the int codes that MultiAuthenticator_setCombinationMethod accepts and
     * getCombinationMethod returns.
     */
    public final native static String combinationMethodToString(int jarg1);
    public final native static int combinationMethodFromString(String jarg1);
    public final native static long getAllCombinationMethods();

    /**
     * Converts the int codes that the MultiAuthenticator_setSecurityLevel variants accept.
     */
    public final native static String securityLevelToString(int jarg1);
    public final native static int securityLevelFromString(String jarg1);
    public final native static long getAllSecurityLevels();
    /**
     * Instance-style calls pass both the raw handle and its Java wrapper. Because the wrapper is
     * an argument, it stays reachable until the native call returns, so collecting it cannot end
     * the handle's life mid-call. The byte[] result is an ordinary Java-heap array and stays valid
     * after the native object goes away.
     */
    public final static native byte[] AdaptationData_getMedia(long jarg1, AdaptationData jarg1_, int jarg2);
    public final static native int AdaptationData_getModes(long jarg1, AdaptationData jarg1_);

    /**
     * Returns a bare long and not a wrapper, so the caller must wrap the value itself before using
     * it with the instance-style calls.
     */
    public final static native long ImageContainer_copy(long jarg1, ImageContainer jarg1_);

    /**
     * Takes only the handle, with no wrapper, so the caller must keep the owning wrapper reachable
     * across this call on its own.
     */
    public final static native long ImageContainer_SWIGSmartPtrUpcast(long jarg1);

    public final static native long ImageContainer_getImageDescriptor(long jarg1, ImageContainer jarg1_);

    public final static native long DataContainer_getDataDescriptor(long jarg1, DataContainer jarg1_);

    /**
     * Pairs with DataContainer_getDataSize. The data comes back as a Java array, while the size is
     * reported separately as a long.
     */
    public final static native byte[] DataContainer_getData(long jarg1, DataContainer jarg1_);

    public final static native long DataContainer_getDataSize(long jarg1, DataContainer jarg1_);

    /**
     * Results come back as String arrays, so callers work with copies of user and session names,
     * not live views.
     */
    public final static native String[] AVDataStore_getUsers(long jarg1, AVDataStore jarg1_);

    public final static native String[] AVDataStore_getSessions(long jarg1, AVDataStore jarg1_, String jarg2);

    public final static native String[] AVDataStore_getSessionImages(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3);

    public final static native String[] AVDataStore_getSessionAudio(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3);

    /**
     * The two getRandomUser variants differ only by the extra String argument. The numeric suffix,
     * not Java overloading, selects which native function runs.
     */
    public final static native String AVDataStore_getRandomUser__SWIG_0(long jarg1, AVDataStore jarg1_, String jarg2);

    public final static native String AVDataStore_getRandomUser__SWIG_1(long jarg1, AVDataStore jarg1_);

    /**
     * Same pattern as getRandomUser: the __SWIG_0 form takes one more String than the __SWIG_1
     * form.
     */
    public final static native String AVDataStore_getRandomSession__SWIG_0(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3);

    public final static native String AVDataStore_getRandomSession__SWIG_1(long jarg1, AVDataStore jarg1_, String jarg2);

    /**
     * validUser and validSession answer yes or no for the given names without returning any
     * handle.
     */
    public final static native boolean AVDataStore_validUser(long jarg1, AVDataStore jarg1_, String jarg2);

    public final static native boolean AVDataStore_validSession(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3);

    public final static native String AVDataStore_getPath(long jarg1, AVDataStore jarg1_);

    public final static native String AVDataStore_getSessionPath(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3);

    public final static native String AVDataStore_getMediaPropertyFile(long jarg1, AVDataStore jarg1_, String jarg2);

    /**
     * Reads one property value given two strings. writeMediaProperty below takes one more string,
     * and it returns nothing.
     */
    public final static native String AVDataStore_readMediaProperty(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3);

    /**
     * Returns void, so the caller gets no status value back from this call.
     */
    public final static native void AVDataStore_writeMediaProperty(long jarg1, AVDataStore jarg1_, String jarg2, String jarg3, String jarg4);

    /**
     * Takes a single String and returns nothing, so any result appears only through later calls on
     * the same store.
     */
    public final static native void AVDataStore_loadUserSessions(long jarg1, AVDataStore jarg1_, String jarg2);

    public final static native long AudioContainer_copy(long jarg1, AudioContainer jarg1_);

    public final static native long AudioContainer_SWIGSmartPtrUpcast(long jarg1);

    public final static native long AudioContainer_getAudioDescriptor(long jarg1, AudioContainer jarg1_);

    /**
     * The length in milliseconds crosses as a long.
     */
    public final static native long AudioContainer_getLengthInMS(long jarg1, AudioContainer jarg1_);
    /**
     * The sample rate and channel count cross as int while the sample size crosses as long. The
     * getters, setters and new_AudioDescriptor__SWIG_1 all use these same types.
     */
    public final static native int AudioDescriptor_getSampleRate(long jarg1, AudioDescriptor jarg1_);

    public final static native long AudioDescriptor_getSampleSize(long jarg1, AudioDescriptor jarg1_);

    public final static native int AudioDescriptor_getNumChannels(long jarg1, AudioDescriptor jarg1_);

    public final static native void AudioDescriptor_setSampleRate(long jarg1, AudioDescriptor jarg1_, int jarg2);

    public final static native void AudioDescriptor_setSampleSize(long jarg1, AudioDescriptor jarg1_, long jarg2);

    public final static native void AudioDescriptor_setNumChannels(long jarg1, AudioDescriptor jarg1_, int jarg2);

    /**
     * Gives a yes-or-no answer, letting a caller tell a descriptor whose fields have been set
     * apart from one whose fields have not, with no exception handling needed.
     */
    public final static native boolean AudioDescriptor_isInitialized(long jarg1, AudioDescriptor jarg1_);

    public final static native long AudioDescriptor_SWIGUpcast(long jarg1);

    /**
     * The per-mode queries here take an int mode code, the same kind that modeFromString returns.
     */
    public final static native boolean AuthenticationResult_getIsValidForRequireAll(long jarg1, AuthenticationResult jarg1_, int jarg2);

    public final static native boolean AuthenticationResult_getIsAuthentic(long jarg1, AuthenticationResult jarg1_, int jarg2);

    /**
     * Scores cross as float. getScore is per mode, while getMinModeScore takes no mode argument.
     */
    public final static native float AuthenticationResult_getScore(long jarg1, AuthenticationResult jarg1_, int jarg2);

    public final static native String AuthenticationResult_getUser(long jarg1, AuthenticationResult jarg1_);

    public final static native boolean AuthenticationResult_getAllModesValid(long jarg1, AuthenticationResult jarg1_);

    public final static native float AuthenticationResult_getMinModeScore(long jarg1, AuthenticationResult jarg1_);

    /**
     * Returns an int array. MultiRecognizer_getModes and AdaptationData_getModes return a single
     * int instead, so their results are not interchangeable.
     */
    public final static native int[] AuthenticationResult_getModes(long jarg1, AuthenticationResult jarg1_);

    public final static native String AuthenticationResult_toString(long jarg1, AuthenticationResult jarg1_);

    public final static native long ImageDescriptor_SWIGUpcast(long jarg1);

    /**
     * Rows, columns, orientation and type cross as int and mirror crosses as boolean.
     */
    public final static native int ImageDescriptor_getCols(long jarg1, ImageDescriptor jarg1_);

    public final static native int ImageDescriptor_getRows(long jarg1, ImageDescriptor jarg1_);

    public final static native int ImageDescriptor_getOrientation(long jarg1, ImageDescriptor jarg1_);

    public final static native boolean ImageDescriptor_getMirror(long jarg1, ImageDescriptor jarg1_);

    public final static native int ImageDescriptor_getType(long jarg1, ImageDescriptor jarg1_);

    public final static native void ImageDescriptor_setCols(long jarg1, ImageDescriptor jarg1_, int jarg2);

    public final static native void ImageDescriptor_setRows(long jarg1, ImageDescriptor jarg1_, int jarg2);

    public final static native void ImageDescriptor_setOrientation(long jarg1, ImageDescriptor jarg1_, int jarg2);

    public final static native void ImageDescriptor_setMirror(long jarg1, ImageDescriptor jarg1_, boolean jarg2);

    /**
     * This is the setter paired with ImageDescriptor_getType, even though the two names differ.
     */
    public final static native void ImageDescriptor_setImageType(long jarg1, ImageDescriptor jarg1_, int jarg2);

    /**
     * start, stop and isStarted act on the same handle; isStarted reports the current state as a
     * boolean.
     */
    public final static native void Recognizer_start(long jarg1, Recognizer jarg1_);

    public final static native void Recognizer_stop(long jarg1, Recognizer jarg1_);

    public final static native boolean Recognizer_isStarted(long jarg1, Recognizer jarg1_);

    /**
     * VoiceRecognizerState has its own getMaxEnrollments, declared separately further down.
     */
    public final static native int RecognizerState_getMaxEnrollments(long jarg1, RecognizerState jarg1_);
    /**
     * The timing values cross as float seconds, while the number of challenge targets crosses as
     * long.
     */
    public final static native void FaceLivenessChallengeState_setTargetTimeSeconds(long jarg1, FaceLivenessChallengeState jarg1_, float jarg2);

    public final static native void FaceLivenessChallengeState_setNumberChallengeTargets(long jarg1, FaceLivenessChallengeState jarg1_, long jarg2);

    public final static native void FaceLivenessChallengeState_setStartDelaySeconds(long jarg1, FaceLivenessChallengeState jarg1_, float jarg2);

    public final static native float FaceLivenessChallengeState_getTargetTimeSeconds(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native long FaceLivenessChallengeState_getNumberChallengeTargets(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native float FaceLivenessChallengeState_getStartDelaySeconds(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native int FaceLivenessChallengeState_getChallengeFailureStatus(long jarg1, FaceLivenessChallengeState jarg1_);

    /**
     * Each status string comes in two forms. __SWIG_0 takes a handle and describes that object's
     * current value, while __SWIG_1 takes a bare int code and needs no object at all.
     */
    public final static native String FaceLivenessChallengeState_getChallengeFailureStatusString__SWIG_0(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeFailureStatusString__SWIG_1(int jarg1);

    /**
     * Returns the status as an int code. The two getChallengeStatusString forms that follow turn
     * either the object's current status or a given code into text.
     */
    public final static native int FaceLivenessChallengeState_getChallengeStatus(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeStatusString__SWIG_0(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeStatusString__SWIG_1(int jarg1);

    public final static native int FaceLivenessChallengeState_getChallengeFeedback(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeFeedbackString__SWIG_0(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeFeedbackString__SWIG_1(int jarg1);

    /**
     * Same int-plus-two-strings pattern as the status and feedback accessors above.
     */
    public final static native int FaceLivenessChallengeState_getChallengeTarget(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeTargetString__SWIG_0(long jarg1, FaceLivenessChallengeState jarg1_);

    public final static native String FaceLivenessChallengeState_getChallengeTargetString__SWIG_1(int jarg1);

    public final static native long FaceRecognizerState_SWIGUpcast(long jarg1);

    /**
     * The face status, light status and liveness results all return int codes. Only face status
     * and light status have string helpers declared here; liveness codes go through
     * livenessResultToString.
     */
    public final static native int FaceRecognizerState_getFaceStatus(long jarg1, FaceRecognizerState jarg1_);

    public final static native String FaceRecognizerState_getFaceStatusString__SWIG_0(long jarg1, FaceRecognizerState jarg1_);

    public final static native String FaceRecognizerState_getFaceStatusString__SWIG_1(int jarg1);

    public final static native int FaceRecognizerState_getLivenessResult(long jarg1, FaceRecognizerState jarg1_);

    /**
     * Returns a long handle for a FaceLivenessChallengeState, which the
     * FaceLivenessChallengeState_* calls above accept.
     */
    public final static native long FaceRecognizerState_getFaceLivenessChallengeState(long jarg1, FaceRecognizerState jarg1_);

    public final static native int FaceRecognizerState_getLightStatus(long jarg1, FaceRecognizerState jarg1_);

    public final static native String FaceRecognizerState_getLightStatusString__SWIG_0(long jarg1, FaceRecognizerState jarg1_);

    public final static native String FaceRecognizerState_getLightStatusString__SWIG_1(int jarg1);

    /**
     * Brightness crosses as float.
     */
    public final static native float FaceRecognizerState_getBrightness(long jarg1, FaceRecognizerState jarg1_);

    /**
     * The two liveness switches are set and read through separate boolean calls: setUseLiveness
     * and setUseLivenessChallenge, then getUseLiveness and getUseLivenessChallenge.
     */
    public final static native void FaceRecognizerState_setUseLiveness(long jarg1, FaceRecognizerState jarg1_, boolean jarg2);

    public final static native void FaceRecognizerState_setUseLivenessChallenge(long jarg1, FaceRecognizerState jarg1_, boolean jarg2);

    /**
     * The enrollment count crosses as long, while getMaxEnrollments on the related state types
     * returns int.
     */
    public final static native long FaceRecognizerState_getNumEnrollments(long jarg1, FaceRecognizerState jarg1_);

    public final static native boolean FaceRecognizerState_getUseLiveness(long jarg1, FaceRecognizerState jarg1_);

    public final static native boolean FaceRecognizerState_getUseLivenessChallenge(long jarg1, FaceRecognizerState jarg1_);

    /**
     * Frame counts cross as int, in matching setter and getter pairs.
     */
    public final static native void FaceRecognizerState_setInitialSkipFrames(long jarg1, FaceRecognizerState jarg1_, int jarg2);

    public final static native void FaceRecognizerState_setTrackMinFrames(long jarg1, FaceRecognizerState jarg1_, int jarg2);

    public final static native int FaceRecognizerState_getInitialSkipFrames(long jarg1, FaceRecognizerState jarg1_);

    public final static native int FaceRecognizerState_getTrackMinFrames(long jarg1, FaceRecognizerState jarg1_);

    public final static native int FaceRecognizerState_getSessionLivenessResult(long jarg1, FaceRecognizerState jarg1_);

    /**
     * VoiceRecognizerState_isDone has the same shape for the voice state.
     */
    public final static native boolean FaceRecognizerState_isDone(long jarg1, FaceRecognizerState jarg1_);

    public final static native long MultiRecognizer_SWIGUpcast(long jarg1);

    /**
     * MultiRecognizer has its own start, stop and isStarted, declared apart from those of
     * Recognizer.
     */
    public final static native void MultiRecognizer_stop(long jarg1, MultiRecognizer jarg1_);

    public final static native void MultiRecognizer_start(long jarg1, MultiRecognizer jarg1_);

    public final static native boolean MultiRecognizer_isStarted(long jarg1, MultiRecognizer jarg1_);

    /**
     * There are four loadEnrollment forms. The source is either a String or a byte array, each
     * with or without a trailing boolean.
     */
    public final static native void MultiRecognizer_loadEnrollment__SWIG_0(long jarg1, MultiRecognizer jarg1_, String jarg2, boolean jarg3);

    public final static native void MultiRecognizer_loadEnrollment__SWIG_1(long jarg1, MultiRecognizer jarg1_, String jarg2);

    public final static native void MultiRecognizer_loadEnrollment__SWIG_2(long jarg1, MultiRecognizer jarg1_, byte[] jarg2, boolean jarg3);

    public final static native void MultiRecognizer_loadEnrollment__SWIG_3(long jarg1, MultiRecognizer jarg1_, byte[] jarg2);

    /**
     * The auth-state path and log path each have a setter and a getter. getSessionLogPath has no
     * setter here.
     */
    public final static native void MultiRecognizer_setAuthStatePath(long jarg1, MultiRecognizer jarg1_, String jarg2);

    public final static native void MultiRecognizer_setLogPath(long jarg1, MultiRecognizer jarg1_, String jarg2);

    public final static native String MultiRecognizer_getAuthStatePath(long jarg1, MultiRecognizer jarg1_);

    public final static native String MultiRecognizer_getLogPath(long jarg1, MultiRecognizer jarg1_);

    public final static native String MultiRecognizer_getSessionLogPath(long jarg1, MultiRecognizer jarg1_);

    /**
     * Adds a key and value pair. getSessionMetadata returns a single String, not a map.
     */
    public final static native void MultiRecognizer_addMetadata(long jarg1, MultiRecognizer jarg1_, String jarg2, String jarg3);

    public final static native String MultiRecognizer_getSessionMetadata(long jarg1, MultiRecognizer jarg1_);

    /**
     * Takes an int mode code plus a DataDescriptor handle and wrapper, so the wrapper stays
     * reachable during the call.
     */
    public final static native void MultiRecognizer_setModeDescriptor(long jarg1, MultiRecognizer jarg1_, int jarg2, long jarg3, DataDescriptor jarg3_);

    /**
     * Takes an int mode, a long with no paired wrapper, and the data as a Java byte array. The
     * long is therefore not kept alive through a wrapper the way setModeDescriptor's descriptor
     * is.
     */
    public final static native void MultiRecognizer_processData(long jarg1, MultiRecognizer jarg1_, int jarg2, long jarg3, byte[] jarg4);

    public final static native boolean MultiRecognizer_usesMode(long jarg1, MultiRecognizer jarg1_, int jarg2);

    /**
     * Returns raw long handles for the face and voice state objects, which FaceRecognizerState_*
     * and VoiceRecognizerState_* accept.
     */
    public final static native long MultiRecognizer_getFaceRecognizerState(long jarg1, MultiRecognizer jarg1_);

    public final static native long MultiRecognizer_getVoiceRecognizerState(long jarg1, MultiRecognizer jarg1_);

    /**
     * Returns a single int, unlike AuthenticationResult_getModes, which returns an int array.
     */
    public final static native int MultiRecognizer_getModes(long jarg1, MultiRecognizer jarg1_);

    public final static native long MultiRecognizer_getPlugins(long jarg1, MultiRecognizer jarg1_);

    public final static native long MultiRecognizer_getLoadedModelVersions(long jarg1, MultiRecognizer jarg1_);

    /**
     * canLoad returns an int code of the kind loadCompatibilityToString converts. It takes the
     * same arguments as the load variant with the same suffix, so it can be asked first with
     * identical inputs.
     */
    public final static native int MultiRecognizer_canLoad__SWIG_0(long jarg1, MultiRecognizer jarg1_, String[] jarg2, String jarg3);

    public final static native int MultiRecognizer_canLoad__SWIG_1(long jarg1, MultiRecognizer jarg1_, String[] jarg2, byte[] jarg3);

    /**
     * load returns void, so it gives no status value. The String[] argument comes first, followed
     * by either a String or a byte array.
     */
    public final static native void MultiRecognizer_load__SWIG_0(long jarg1, MultiRecognizer jarg1_, String[] jarg2, String jarg3);

    public final static native void MultiRecognizer_load__SWIG_1(long jarg1, MultiRecognizer jarg1_, String[] jarg2, byte[] jarg3);

    /**
     * The model type and model version queries each accept either a String or a byte array and
     * return a String array.
     */
    public final static native String[] MultiRecognizer_getEnrollmentModelTypes__SWIG_0(long jarg1, MultiRecognizer jarg1_, String jarg2);

    public final static native String[] MultiRecognizer_getEnrollmentModelTypes__SWIG_1(long jarg1, MultiRecognizer jarg1_, byte[] jarg2);

    public final static native String[] MultiRecognizer_getEnrollmentModelVersions__SWIG_0(long jarg1, MultiRecognizer jarg1_, String jarg2);

    public final static native String[] MultiRecognizer_getEnrollmentModelVersions__SWIG_1(long jarg1, MultiRecognizer jarg1_, byte[] jarg2);

    /**
     * getUsers returns all names as a String array. getUserProperty takes two strings, while
     * MultiEnroller_setUserProperty takes three.
     */
    public final static native String[] MultiRecognizer_getUsers(long jarg1, MultiRecognizer jarg1_);

    public final static native String MultiRecognizer_getUserProperty(long jarg1, MultiRecognizer jarg1_, String jarg2, String jarg3);

    /**
     * VoiceRecognizerState has its own getMaxEnrollments, separate from
     * RecognizerState_getMaxEnrollments.
     */
    public final static native long VoiceRecognizerState_SWIGUpcast(long jarg1);

    public final static native int VoiceRecognizerState_getMaxEnrollments(long jarg1, VoiceRecognizerState jarg1_);

    public final static native int VoiceRecognizerState_getNoiseStatus(long jarg1, VoiceRecognizerState jarg1_);

    /**
     * The endpoint counts cross as long. getEndpoints below returns a long array.
     */
    public final static native long VoiceRecognizerState_getNumEndpoints(long jarg1, VoiceRecognizerState jarg1_);

    public final static native long VoiceRecognizerState_getNumGoodEndpoints(long jarg1, VoiceRecognizerState jarg1_);

    public final static native float VoiceRecognizerState_getEnergy(long jarg1, VoiceRecognizerState jarg1_);

    public final static native long[] VoiceRecognizerState_getEndpoints(long jarg1, VoiceRecognizerState jarg1_);

    /**
     * A boolean switch with no matching getter declared here.
     */
    public final static native void VoiceRecognizerState_setExpectBatchAudio(long jarg1, VoiceRecognizerState jarg1_, boolean jarg2);

    public final static native boolean VoiceRecognizerState_isDone(long jarg1, VoiceRecognizerState jarg1_);

    /**
     * The quality check level is set and read as an int code.
     */
    public final static native void VoiceRecognizerState_setQualityCheckLevel(long jarg1, VoiceRecognizerState jarg1_, int jarg2);

    public final static native int VoiceRecognizerState_getQualityCheckLevel(long jarg1, VoiceRecognizerState jarg1_);

    /**
     * Same two-form pattern as the face status strings: __SWIG_0 takes a handle and __SWIG_1 takes
     * an int code.
     */
    public final static native String VoiceRecognizerState_getNoiseStatusString__SWIG_0(long jarg1, VoiceRecognizerState jarg1_);

    public final static native String VoiceRecognizerState_getNoiseStatusString__SWIG_1(int jarg1);

    public final static native long MultiAuthenticator_SWIGUpcast(long jarg1);

    /**
     * The load variants take a String array followed by a long, a byte array or a String. The long
     * form has no paired wrapper argument.
     */
    public final static native void MultiAuthenticator_load__SWIG_0(long jarg1, MultiAuthenticator jarg1_, String[] jarg2, long jarg3);

    public final static native void MultiAuthenticator_load__SWIG_1(long jarg1, MultiAuthenticator jarg1_, String[] jarg2, byte[] jarg3);

    public final static native void MultiAuthenticator_load__SWIG_2(long jarg1, MultiAuthenticator jarg1_, String[] jarg2, String jarg3);

    /**
     * Uses the same int codes that combinationMethodToString and combinationMethodFromString
     * handle.
     */
    public final static native void MultiAuthenticator_setCombinationMethod(long jarg1, MultiAuthenticator jarg1_, int jarg2);

    public final static native int MultiAuthenticator_getCombinationMethod(long jarg1, MultiAuthenticator jarg1_);

    /**
     * setSecurityLevel takes either one int or two ints. The FAR and FRR calls that follow take an
     * int followed by a float for setting, and an int alone for reading.
     */
    public final static native void MultiAuthenticator_setSecurityLevel__SWIG_0(long jarg1, MultiAuthenticator jarg1_, int jarg2);

    public final static native void MultiAuthenticator_setSecurityLevel__SWIG_1(long jarg1, MultiAuthenticator jarg1_, int jarg2, int jarg3);

    public final static native void MultiAuthenticator_setSecurityFAR(long jarg1, MultiAuthenticator jarg1_, int jarg2, float jarg3);

    public final static native void MultiAuthenticator_setSecurityFRR(long jarg1, MultiAuthenticator jarg1_, int jarg2, float jarg3);

    public final static native float MultiAuthenticator_getSecurityFAR(long jarg1, MultiAuthenticator jarg1_, int jarg2);

    public final static native float MultiAuthenticator_getSecurityFRR(long jarg1, MultiAuthenticator jarg1_, int jarg2);

    /**
     * Returns a long handle for an AuthenticationResult. hasAuthenticationResult answers yes or no
     * without producing a handle.
     */
    public final static native long MultiAuthenticator_getAuthenticationResult(long jarg1, MultiAuthenticator jarg1_);

    public final static native boolean MultiAuthenticator_hasAuthenticationResult(long jarg1, MultiAuthenticator jarg1_);

    /**
     * Returns a long handle for an AdaptationData, the type that MultiEnroller_canAdapt and adapt
     * accept.
     */
    public final static native long MultiAuthenticator_getAdaptationData(long jarg1, MultiAuthenticator jarg1_);

    public final static native void MultiAuthenticator_stop(long jarg1, MultiAuthenticator jarg1_);

    public final static native long MultiEnroller_SWIGUpcast(long jarg1);

    public final static native void MultiEnroller_start(long jarg1, MultiEnroller jarg1_);

    /**
     * canAdapt takes exactly the same arguments as adapt and returns a boolean, so a caller can
     * test the inputs before calling adapt.
     */
    public final static native boolean MultiEnroller_canAdapt(long jarg1, MultiEnroller jarg1_, int jarg2, String jarg3, long jarg4, AdaptationData jarg4_);

    public final static native void MultiEnroller_adapt(long jarg1, MultiEnroller jarg1_, int jarg2, String jarg3, long jarg4, AdaptationData jarg4_);

    public final static native boolean MultiEnroller_isEnrollmentDone(long jarg1, MultiEnroller jarg1_);

    /**
     * The current user is read and written as a String through this getter and setter.
     */
    public final static native String MultiEnroller_getCurrUser(long jarg1, MultiEnroller jarg1_);

    public final static native void MultiEnroller_setCurrUser(long jarg1, MultiEnroller jarg1_, String jarg2);

    /**
     * The media source is either a String or a byte array. save and saveMedia take a String and
     * return nothing.
     */
    public final static native void MultiEnroller_loadMedia__SWIG_0(long jarg1, MultiEnroller jarg1_, String jarg2);

    public final static native void MultiEnroller_loadMedia__SWIG_1(long jarg1, MultiEnroller jarg1_, byte[] jarg2);

    public final static native void MultiEnroller_save(long jarg1, MultiEnroller jarg1_, String jarg2);

    public final static native void MultiEnroller_saveMedia(long jarg1, MultiEnroller jarg1_, String jarg2);

    /**
     * The String-based regenerate forms return void. The byte-array forms return a byte array, so
     * their output comes back to the caller directly.
     */
    public final static native void MultiEnroller_regenerate__SWIG_0(long jarg1, MultiEnroller jarg1_, String[] jarg2, String jarg3, String jarg4, String jarg5);

    public final static native void MultiEnroller_regenerate__SWIG_1(long jarg1, MultiEnroller jarg1_, String[] jarg2, String jarg3, String jarg4);

    public final static native byte[] MultiEnroller_regenerate__SWIG_2(long jarg1, MultiEnroller jarg1_, String[] jarg2, byte[] jarg3, byte[] jarg4, String jarg5);

    public final static native byte[] MultiEnroller_regenerate__SWIG_3(long jarg1, MultiEnroller jarg1_, String[] jarg2, byte[] jarg3, byte[] jarg4);

    /**
     * Both results are Java-heap byte arrays that outlive the enroller handle.
     */
    public final static native byte[] MultiEnroller_getEnrollment(long jarg1, MultiEnroller jarg1_);

    public final static native byte[] MultiEnroller_getMedia(long jarg1, MultiEnroller jarg1_);

    public final static native void MultiEnroller_setUserProperty(long jarg1, MultiEnroller jarg1_, String jarg2, String jarg3, String jarg4);

    /**
     * Takes a user name and returns nothing.
     */
    public final static native void MultiEnroller_unEnrollUser(long jarg1, MultiEnroller jarg1_, String jarg2);

    public final static native void MultiEnroller_stop(long jarg1, MultiEnroller jarg1_);

    /**
     * The enrollment-file calls all take an int mode first. Delete and get also take two strings,
     * while the listing call takes one string and returns a String array.
     */
    public final static native void MultiEnroller_deleteEnrollmentFile(long jarg1, MultiEnroller jarg1_, int jarg2, String jarg3, String jarg4);

    public final static native byte[] MultiEnroller_getEnrollmentFile(long jarg1, MultiEnroller jarg1_, int jarg2, String jarg3, String jarg4);

    public final static native String[] MultiEnroller_getEnrollmentFilenames(long jarg1, MultiEnroller jarg1_, int jarg2, String jarg3);

    /**
     * Each delete call takes only the long handle. A handle passed here should not be used again
     * in any other call.
     */
    public final static native void delete_AdaptationData(long jarg1);

    public final static native void delete_DataContainer(long jarg1);

    /**
     * There are three AVDataStore constructors, taking three, two or one String, and each returns
     * a long handle.
     */
    public final static native long new_AVDataStore__SWIG_0(String jarg1, String jarg2, String jarg3);

    public final static native long new_AVDataStore__SWIG_1(String jarg1, String jarg2);

    public final static native long new_AVDataStore__SWIG_2(String jarg1);

    public final static native void delete_AVDataStore(long jarg1);

    public final static native void delete_AudioContainer(long jarg1);

    /**
     * new_AudioDescriptor__SWIG_1 takes int, long and int, which match the types of the rate, size
     * and channel setters. __SWIG_2 builds a new descriptor from an existing handle and wrapper.
     */
    public final static native long new_AudioDescriptor__SWIG_0();

    public final static native long new_AudioDescriptor__SWIG_1(int jarg1, long jarg2, int jarg3);

    public final static native long new_AudioDescriptor__SWIG_2(long jarg1, AudioDescriptor jarg1_);

    public final static native void delete_AudioDescriptor(long jarg1);

    public final static native void delete_AuthenticationResult(long jarg1);

    public final static native void delete_ImageContainer(long jarg1);

    /**
     * Each shorter constructor drops trailing arguments. The full form takes int, int, int,
     * boolean, int, which match the types of the column, row, orientation, mirror and image type
     * setters.
     */
    public final static native long new_ImageDescriptor__SWIG_0();

    public final static native long new_ImageDescriptor__SWIG_1(int jarg1, int jarg2, int jarg3, boolean jarg4, int jarg5);

    public final static native long new_ImageDescriptor__SWIG_2(int jarg1, int jarg2, int jarg3, boolean jarg4);

    public final static native long new_ImageDescriptor__SWIG_3(int jarg1, int jarg2, int jarg3);

    public final static native long new_ImageDescriptor__SWIG_4(int jarg1, int jarg2);

    public final static native long new_ImageDescriptor__SWIG_5(long jarg1, ImageDescriptor jarg1_);

    public final static native void delete_ImageDescriptor(long jarg1);

    public final static native void delete_ImageUtils(long jarg1);

    /**
     * The __SWIG_0 form takes a trailing String and returns nothing. The __SWIG_1 form has no
     * String and returns a long handle.
     */
    public final static native void ImageUtils_makeCenterGradientImage__SWIG_0(long jarg1, long jarg2, int jarg3, int jarg4, String jarg5);

    public final static native long ImageUtils_makeCenterGradientImage__SWIG_1(long jarg1, long jarg2, int jarg3, int jarg4);

    /**
     * DataDescriptor can be created empty or from an existing handle and wrapper, and the
     * timestamp in milliseconds crosses as long.
     */
    public final static native long new_DataDescriptor__SWIG_0();

    public final static native long new_DataDescriptor__SWIG_1(long jarg1, DataDescriptor jarg1_);

    public final static native long DataDescriptor_getTimestampMS(long jarg1, DataDescriptor jarg1_);

    public final static native void DataDescriptor_setTimestampMS(long jarg1, DataDescriptor jarg1_, long jarg2);

    public final static native void delete_DataDescriptor(long jarg1);

    public final static native void delete_FaceLivenessChallengeState(long jarg1);

    public final static native void delete_FaceRecognizerState(long jarg1);

    public final static native void delete_VoiceRecognizerState(long jarg1);

    /**
     * isSmmaExpired returns a boolean, while getSmmaExpiration returns the value as a long.
     */
    public final static native boolean isSmmaExpired();

    public final static native long getSmmaExpiration();

    /**
     * Takes a directory as a String and returns nothing.
     */
    public final static native void overrideTempDir(String jarg1);

    public final static native String getSmmaCopyright();

    /**
     * The only entry point here that takes an Android framework object: it passes the AssetManager
     * across to native code.
     */
    public final static native void saveAssetManager(AssetManager jarg1);

    /**
     * The enroller and authenticator constructors take no arguments and return long handles, which
     * delete_MultiEnroller and delete_MultiAuthenticator later accept.
     */
    public final static native long new_MultiEnroller();

    public final static native long new_MultiAuthenticator();

    public final static native void delete_MultiAuthenticator(long jarg1);

    public final static native void delete_MultiEnroller(long jarg1);

    public final static native void delete_MultiRecognizer(long jarg1);

    public final static native void delete_Recognizer(long jarg1);

    public final static native void delete_RecognizerState(long jarg1);

    /**
     * Returns a bare long handle for the image at the given String path.
     */
    public final static native long readImage(String jarg1);

    /**
     * The readAudio forms take either one String path or a String array. The single-path forms
     * take an optional int, and the array forms take zero, one or two ints. Every form returns a
     * bare long handle.
     */
    public final static native long readAudio__SWIG_0(String jarg1, int jarg2);

    public final static native long readAudio__SWIG_1(String jarg1);

    public final static native long readAudio__SWIG_2(String[] jarg1, int jarg2, int jarg3);

    public final static native long readAudio__SWIG_3(String[] jarg1, int jarg2);

    public final static native long readAudio__SWIG_4(String[] jarg1);

}
