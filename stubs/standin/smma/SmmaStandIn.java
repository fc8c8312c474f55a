// Stand-in for the selfie recogniser's native library (libsmma behind com.veldenia.smma.smmaJNI), which can't be had (part P2).
package standin.smma;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Plain stand-in for the selfie recogniser's native library ("smma", behind
 * com.veldenia.smma.smmaJNI), which can't be had: the native objects are kept in memory under
 * handles, and the face mode works out its state from each frame's luma plane (NV21) in the
 * plainest way: the brightness is the mean luma; the light is too dark under 0.2 or too bright
 * over 0.9; a face is there when the centre of the frame has detail (luma spread of at least 12
 * levels: a flat frame has none); the face session is done, and an enroller's enrollment with it,
 * after {@link #TRACK_MIN_FRAMES} frames with a face in good light. Enrollments load from a file
 * of one enrolled user a line. Under Robolectric a shadow of smmaJNI hands its calls here.
 */
public final class SmmaStandIn {
    public static final int FACE_FOUND = 0;
    public static final int FACE_NOT_FOUND = 1;
    public static final int LIGHT_GOOD = 0;
    public static final int LIGHT_TOO_DARK = 1;
    public static final int LIGHT_TOO_BRIGHT = 2;
    public static final int TRACK_MIN_FRAMES = 3;

    /** A native recogniser (enroller or authenticator) and its face state. */
    public static final class NativeRecognizer {
        public final boolean enroller;
        public final long faceState;
        public boolean started;
        public String authStatePath;
        public final List<String> users = new ArrayList<>();
        public final Map<Integer, Long> descriptors = new ConcurrentHashMap<>();

        NativeRecognizer(boolean enroller, long faceState) {
            this.enroller = enroller;
            this.faceState = faceState;
        }
    }

    public static final class FaceState {
        public int faceStatus = FACE_NOT_FOUND;
        public int lightStatus = LIGHT_GOOD;
        public float brightness;
        public int goodFrames;

        public boolean isDone() {
            return goodFrames >= TRACK_MIN_FRAMES;
        }
    }

    /** An image descriptor: the frame's size. */
    public static final class Descriptor {
        public final int cols;
        public final int rows;

        Descriptor(int cols, int rows) {
            this.cols = cols;
            this.rows = rows;
        }
    }

    static final AtomicLong NEXT = new AtomicLong(1);
    static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();

    static long put(Object o) {
        long handle = NEXT.getAndIncrement();
        OBJECTS.put(handle, o);
        return handle;
    }

    @SuppressWarnings("unchecked")
    public static <O> O get(long handle) {
        return (O) OBJECTS.get(handle);
    }

    public static long newRecognizer(boolean enroller) {
        return put(new NativeRecognizer(enroller, put(new FaceState())));
    }

    public static void delete(long handle) {
        Object o = OBJECTS.remove(handle);
        if (o instanceof NativeRecognizer) {
            OBJECTS.remove(((NativeRecognizer) o).faceState);
        }
    }

    public static long newImageDescriptor(int cols, int rows) {
        return put(new Descriptor(cols, rows));
    }

    public static void start(long handle) {
        NativeRecognizer r = get(handle);
        r.started = true;
    }

    public static void stop(long handle) {
        NativeRecognizer r = get(handle);
        if (r != null) {
            r.started = false;
        }
    }

    public static void setAuthStatePath(long handle, String path) {
        NativeRecognizer r = get(handle);
        r.authStatePath = path;
    }

    public static void loadEnrollment(long handle, String path) {
        NativeRecognizer r = get(handle);
        try {
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    r.users.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot load enrollment " + path, e);
        }
    }

    public static String[] getUsers(long handle) {
        NativeRecognizer r = get(handle);
        return r.users.toArray(new String[0]);
    }

    public static void setModeDescriptor(long handle, int mode, long descriptor) {
        NativeRecognizer r = get(handle);
        r.descriptors.put(mode, descriptor);
    }

    public static long getFaceRecognizerState(long handle) {
        NativeRecognizer r = get(handle);
        return r.faceState;
    }

    /** Takes one frame of the mode (2: face, NV21 of the mode's descriptor size). */
    public static void processData(long handle, int mode, long descriptor, byte[] data) {
        NativeRecognizer r = get(handle);
        if (mode != 2 || !r.started) {
            return;
        }
        Descriptor d = get(descriptor);
        FaceState state = get(r.faceState);
        int cols = d.cols;
        int rows = d.rows;
        long sum = 0;
        for (int i = 0; i < cols * rows; i++) {
            sum += data[i] & 0xff;
        }
        state.brightness = sum / (255f * cols * rows);
        state.lightStatus = state.brightness < 0.2f ? LIGHT_TOO_DARK : state.brightness > 0.9f ? LIGHT_TOO_BRIGHT : LIGHT_GOOD;
        int min = 255;
        int max = 0;
        for (int y = rows / 4; y < rows * 3 / 4; y++) {
            for (int x = cols / 4; x < cols * 3 / 4; x++) {
                int v = data[y * cols + x] & 0xff;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        state.faceStatus = max - min >= 12 ? FACE_FOUND : FACE_NOT_FOUND;
        if (state.faceStatus == FACE_FOUND && state.lightStatus == LIGHT_GOOD) {
            state.goodFrames++;
        }
    }

    public static FaceState faceState(long handle) {
        return get(handle);
    }

    public static boolean isEnrollmentDone(long handle) {
        NativeRecognizer r = get(handle);
        return r.enroller && ((FaceState) get(r.faceState)).isDone();
    }

    /** An authenticator has a result once its face session is done with someone enrolled. */
    public static boolean hasAuthenticationResult(long handle) {
        NativeRecognizer r = get(handle);
        return !r.enroller && !r.users.isEmpty() && ((FaceState) get(r.faceState)).isDone();
    }
}
