/*
 * Simulates a camera with a still image taken from the app's assets or drawable resources.
 * loadImage turns the source into two forms: frameData, a byte array handed to the listener as
 * each preview frame, and frame, a bitmap stretched to the display and drawn on the preview
 * surface. load must run before startPreview, which then repeats both steps every 500 ms on the
 * main thread until stopPreview. Focus, zoom and parameters are answered with fixed values, and
 * construction and release reset three per-camera calculation flags in preferences.
 */
package camera.imagesource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.StringUtils;
import imaging.BitmapUtils;
import imaging.YuvUtils;
import preferences.CameraPreferences;

public class ImageCamera implements CameraApi {
    public String fileName;
    public Handler handler;
    public FrameListener listener;
    /**
     * Format 101 is read as raw NV21 bytes and format 100 as an encoded bitmap; other values load
     * nothing.
     */
    public int format;
    /**
     * 201 loads from assets and 200 from drawable resources; other values load nothing.
     */
    public int sourceType;
    public SurfaceHolder holder;
    /**
     * Bytes passed to the listener on every preview tick; null until a load sets them.
     */
    public byte[] frameData;
    public Bitmap frame;
    public boolean frontFacing;
    /**
     * Only the value 1 causes a -90 degree rotation during loading; setOrientation does not change
     * it.
     */
    public int orientation;
    /**
     * Weak, so the camera does not keep the context alive; once it is cleared, loading and flag
     * resets do nothing and scaling returns the bitmap unchanged.
     */
    public WeakReference<Context> contextRef;

    /**
     * Size of frameData in pixels, reported by getParameters; 0 until a load sets it.
     */
    public int width;
    public int height;
    public boolean loaded;

    public ImageCamera(Context context, String name, int imageFormat, int imageSourceType, boolean frontFacing, int orientation) {
        this.fileName = name;
        this.format = imageFormat;
        this.sourceType = imageSourceType;
        this.frontFacing = frontFacing;
        this.orientation = orientation;
        this.contextRef = new WeakReference<>(context);
        // Main-looper handler, so preview ticks run on the UI thread, where the surface canvas is
        // locked and drawn.
        handler = new Handler(Looper.getMainLooper());
        clearCalculationFlags();
    }
    /**
     * Writes false under three preference keys for camera id 0 when front facing, 1 otherwise;
     * running at construction and on release makes each session start with those calculations
     * marked not done.
     */
    public final void clearCalculationFlags() {
        Context context = this.contextRef.get();
        if (context != null) {
            int cameraId = 1;
            if (frontFacing)
                cameraId = 0;
            Context appContext = context.getApplicationContext();
            CameraPreferences flagStore = new CameraPreferences(cameraId);
            flagStore.setBoolean(appContext, "PREF_PREVIEW_SIZE_CALCULATION_DONE_KEY", false);
            flagStore.setBoolean(appContext, "PREF_PICTURE_SIZE_CALCULATION_DONE_KEY", false);
            flagStore.setBoolean(appContext, "PREF_RESO_CALCULATION_DONE_KEY", false);
        }
    }
    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public CameraSettings createSettings() {
        if (frontFacing)
            return new FrontCameraSettings();
        else
            return new DefaultCameraSettings();
    }

    @Override
    public void setOrientation(int orientation) {
    }

    @Override
    public void load() {
        // startPreview does nothing while this stays false.
        loaded = loadImage();
    }

    @Override
    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    @Override
    public void setParameters(CameraSettings2 parameters) {
    }

    @Override
    public void stopPreview() {
        // Passing null removes every pending callback, including the repeating preview runnable
        // that startPreview posts.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void cancelFocus() {
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void takePicture(FrameSink callback) {
        // Compresses the current display-sized frame with 50 as the level; callback must be a
        // CameraPreviewView or the cast throws.
        byte[] data = BitmapUtils.compress(frame, 50);
        ((CameraPreviewView) callback).onPictureTaken(data);
    }

    @Override
    public void startPreview() {
        // The first tick comes 500 ms after the call, and each tick posts itself again 500 ms
        // later until stopPreview.
        if (loaded && listener != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((CameraPreviewView) listener).onPreviewFrame(frameData);
                        Canvas c = holder.lockCanvas();
                        if (c != null && frame != null) {
                            c.drawBitmap(frame, 0.0f, 0.0f, null);
                            holder.unlockCanvasAndPost(c);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    handler.postDelayed(this, 500);
                }
            }, 500);
        }
    }

    /**
     * Returns true only when the branch for the current sourceType and format completes; other
     * combinations or a cleared context give false. frameData, frame, width and height are set
     * along the way.
     */
    public boolean loadImage() {
        Bitmap bitmap = null;
        boolean success = false;
        Context context = this.contextRef.get();
        if (context != null) {
            if (sourceType == 201) {
                if (format == 101) {
                    byte buffer[] = null;
                    String fileName = this.fileName;
                    InputStream is = null;
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    try {
                        is = context.getAssets().open(fileName);
                        // Reads in 16384-byte chunks until read returns -1, so an asset of any
                        // length is copied whole.
                        byte[] data = new byte[16384];
                        while (true) {
                            int count = is.read(data, 0, data.length);
                            if (count == -1) {
                                break;
                            }
                            bos.write(data, 0, count);
                        }
                        // On a read failure loading stops and returns false.
                        buffer = bos.toByteArray();
                    } catch (IOException e) {
                        Log.e("com.lanlazo.imaging.ImageLoader", e.getMessage());
                        return false;
                    } finally {
                        try {
                            bos.close();
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The listener gets the raw file bytes unchanged; they are stored before the
                    // size is parsed.
                    this.frameData = buffer;
                    int[] rezData;
                    try {
                        // Raw NV21 bytes carry no size, so width and height must come from the
                        // file name.
                        rezData = parseImageSize(this.fileName);
                    } catch (Exception e) {
                        Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                    int widthInt = rezData[0];
                    int heightInt = rezData[1];
                    // To get a bitmap, the bytes are wrapped as an NV21 YuvImage, compressed to
                    // JPEG at quality 100 over the full rectangle and decoded again.
                    YuvImage i = new YuvImage(this.frameData, ImageFormat.NV21, widthInt, heightInt, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    i.compressToJpeg(new Rect(0, 0, widthInt, heightInt), 100, baos);
                    byte[] b = baos.toByteArray();
                    bitmap = BitmapUtils.decode(b);
                    frame = bitmap;
                    if (1 == orientation) {
                        frame = rotateBitmap(bitmap);
                    }
                    // width and height describe frameData, so they keep the parsed values even
                    // when frame was rotated.
                    this.width = widthInt;
                    height = heightInt;
                    frame = scaleToScreen(frame);
                    success = true;
                } else if (format == 100) {
                    String fileName = this.fileName;
                    try {
                        InputStream in = context.getAssets().open(fileName);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    // setSourceBitmap derives frameData, the size and the display frame from the
                    // decoded bitmap.
                    setSourceBitmap(bitmap);
                    success = true;
                }
            } else if (sourceType == 200) {
                if (format == 100) {
                    String fileName = this.fileName;
                    Context context2= context;
                    // Looks up a drawable by resource name in the app package; 0 means no such
                    // resource, and the load then reports false.
                    int identifier = context2.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
                    if (identifier != 0) {
                        bitmap = BitmapFactory.decodeResource(context2.getResources(), identifier);
                        setSourceBitmap(bitmap);
                        success = true;
                    }
                }
            }
        }
        return success;
    }

    // Reads the frame size from asset names ending in "imgsize<width>x<height>.yuv".
    public final int[] parseImageSize(String imageName) throws Exception {
        // matches() needs the whole name to fit, so the size must sit right before .yuv:
        // "a/clip_imgsize640x480.yuv" gives [640, 480]. Digits too large for an int also throw,
        // and the caller catches that too.
        String SIZE_REGEX = ".*imgsize(\\d+)x(\\d+)\\.yuv";
        Pattern p = Pattern.compile(SIZE_REGEX);
        Matcher m = p.matcher(imageName);
        if (!m.matches()) {
            throw new Exception(StringUtils.concatThree("Your asset filename ",imageName," doesn't include \"imgsize<width>x<height>\" at the end of the filename."));
        } else {
            int[] dimensions = new int[2];
            dimensions[0] = Integer.valueOf(m.group(1));
            dimensions[1] = Integer.valueOf(m.group(2));
            return dimensions;
        }
    }

    /**
     * With orientation 1, frameData comes from the wider-than-tall form and frame from the other.
     * Example: a 1280x720 source gives frameData from 1280x720, frame rotated to 720x1280, width
     * 1280 and height 720; a 720x1280 source gives frameData from its rotated 1280x720 copy and
     * the same width and height. Otherwise everything comes from the source as it is.
     */
    public final void setSourceBitmap(Bitmap source) {
        if (1 == orientation) {
            if (source.getWidth() > source.getHeight()) {
                frameData = YuvUtils.fromBitmap(source);
                source = rotateBitmap(source);
            } else {
                frameData = YuvUtils.fromBitmap(rotateBitmap(source));
            }
            width = source.getHeight();
            height = source.getWidth();
        } else {
            width = source.getWidth();
            height = source.getHeight();
            frameData = YuvUtils.fromBitmap(source);
        }
        frame = scaleToScreen(source);
    }

    /**
     * postRotate(-90) turns a quarter turn counterclockwise into a new bitmap without filtering,
     * swapping width and height.
     */
    public final Bitmap rotateBitmap(Bitmap source) {
        Bitmap rotated;
        Matrix matrix = new Matrix();
        matrix.postRotate(-90.0F);
        rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        return rotated;
    }

    /**
     * Stretches to the display's pixel width and height with filtering, so the aspect ratio is not
     * kept.
     */
    public final Bitmap scaleToScreen(Bitmap rotated) {
        Context context = this.contextRef.get();
        if (context != null) {
            rotated = Bitmap.createScaledBitmap(rotated, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels, true);
        }
        return rotated;
    }

    /**
     * Reports focus success at once; the callback must be a FocusHandler or the cast throws.
     */
    @Override
    public void setFocusCallback(FocusCallback callback) {
        ((FocusHandler) callback).onFocusComplete(true);
    }

    @Override
    public CameraSettings2 getParameters() {
        ArrayList<ImageSize> pictureSizes = new ArrayList<>();
        ArrayList<ImageSize> previewSizes = new ArrayList<>();
        ArrayList<String> flashModes = new ArrayList<>();
        ArrayList<String> focusModes = new ArrayList<>();

        // The loaded size is the only picture and preview size offered; before a load it is 0x0.
        pictureSizes.add(new ImageSize(width, height));
        previewSizes.add(new ImageSize(width, height));

        // Focus modes and the single torch flash mode are fixed lists that do not depend on the
        // source.
        focusModes.add("auto");
        focusModes.add("continuous-video");
        focusModes.add("continuous-picture");
        focusModes.add("fixed");
        focusModes.add("infinity");

        flashModes.add("torch");

        return new CameraSettings2(previewSizes, pictureSizes, flashModes, focusModes);
    }

    @Override
    public int getMaxZoom() {
        return 0;
    }

    @Override
    public void release() {
        // frame is recycled here, so stopPreview must come first or a pending tick would draw the
        // freed bitmap.
        this.holder = null;
        this.frame.recycle();
        clearCalculationFlags();
    }
}
