/*
 * Replays numbered frames from an asset folder as a simulated camera. Each loadImage call picks
 * the next file named frame_ plus a three-digit index with the format's suffix, then lets
 * ImageCamera decode it. startPreview draws the current frame, loads the next one and reschedules
 * itself at a pace set by the folder size. When no matching file is left, an error event is posted
 * on the default EventBus.
 */
package camera.imagesource;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;

import java.io.IOException;

import config.values.CodeText;
import org.greenrobot.eventbus.EventBus;

public final class ReplayCamera extends ImageCamera {
    /**
     * Next frame number; starts at 1 and grows by one on every loadImage call, even when no file
     * matches.
     */
    public int frameIndex;
    public String folder;
    /**
     * Entry count of the folder listing, refreshed on each load and used by startPreview for
     * pacing.
     */
    public int frameCount;

    public ReplayCamera(Context context, String name, int imageFormat, int imageSourceType, boolean frontFacing, int orientation) {
        super(context, name, imageFormat, imageSourceType, frontFacing, orientation);
        folder = name;
        frameIndex = 1;
    }

    @Override
    public final boolean loadImage() {
        String suffix = "jpg";
        if (format == 101)
            suffix = "yuv";
        Object[] f = new Object[1];
        Integer current = frameIndex;
        f[0] = current;
        // Example: frameIndex 7 gives "007", so the match is a name starting with frame_007 and
        // ending in jpg or yuv.
        String index = String.format("%03d", f);
        frameIndex++;

        String newName = null;
        Context context = this.contextRef.get();
        if (context != null) {
            try {
                AssetManager assetManager = context.getAssets();
                String[] list = assetManager.list(folder);
                // Every folder entry counts, not only the matching frames.
                this.frameCount = list.length;
                for (String l : list) {
                    String fn = l;
                    if (fn.startsWith("frame_" + index) && fn.endsWith(suffix)) {
                        newName = folder + "/" + fn;
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The folder-relative path, or null when nothing matched, becomes the name that
        // ImageCamera loads.
        fileName = newName;
        if (newName == null) {
            EventBus.getDefault().post(new CodeText(5, "RESULT_ERROR_REPLAY_FINISHED"));
        }
        return super.loadImage();
    }

    @Override
    public final void startPreview() {
        if (this.loaded && this.listener != null) {
            // Spread the frames of the folder over about ten seconds.
            int timeout = 500;
            if (this.frameCount > 0)
                timeout = 10000 / this.frameCount;
            final int finalTimeout = timeout;
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FrameListener frameListener = listener;
                    // Once listener or holder is null the runnable is not posted again, which ends
                    // the loop; stopPreview also removes it.
                    if (frameListener != null && holder != null) {
                        ((CameraPreviewView) frameListener).onPreviewFrame(frameData);
                        Canvas canvas = holder.lockCanvas();
                        if (canvas != null) {
                            canvas.drawBitmap(frame, 0.0F, 0.0F, null);
                            holder.unlockCanvasAndPost(canvas);
                        }
                        // Loading after drawing makes the next tick show the new frame; loaded is
                        // not updated here.
                        loadImage();
                        handler.postDelayed(this, finalTimeout);
                    }
                }
            }, timeout);
        }
    }
}
