// Stand-in for a piece of the capture SDK (not served) that its copy in the tree names (see below).
package analyzer;

import android.content.Context;
import org.json.JSONObject;

/**
 * A frame analyser of the capture SDK: set up with the job settings and the capture mode, it
 * judges each preview frame (NV21) and each manually taken picture.
 */
public abstract class Analyzer {
    public final Context context;
    public final JSONObject settings;
    public final int captureMode;
    public final boolean manualCapture;

    public Analyzer(Context context, JSONObject settings, int captureMode, boolean manualCapture) {
        this.context = context;
        this.settings = settings;
        this.captureMode = captureMode;
        this.manualCapture = manualCapture;
    }

    public abstract boolean init();

    public abstract void onRotation(int degrees);

    public abstract void deinit();

    public abstract AnalysisResult analyze(byte[] imageBytesAsNV21, int imageWidth, int imageHeight,
                                           int documentTypeToAnalyze);

    public abstract AnalysisResult onManualPictureTaken2(byte[] bytes);
}
