/*
 * Implements Analyzer without examining any image: init and deinit only log, rotation changes are
 * ignored, every analyze call returns a result that has not passed, and manual picture analysis
 * throws.
 */
package analyzer;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class NoAnalyzer extends Analyzer {
  public NoAnalyzer(Context context, JSONObject settings, int captureMode, int isManualCaptureMode) {
    super(context, settings, captureMode, true);
  }

  @Override
  public boolean init() {
    Log.d("com.lanlazo.misnap.analyzer.NoAnalyzer", "Initializing NoAnalyzer");
    return true;
  }

  @Override
  public void onRotation(int degrees) {
    return;
  }

  @Override
  public void deinit() {
    Log.d("com.lanlazo.misnap.analyzer.NoAnalyzer", "Deinit NoAnalyzer");
  }

  @Override
  public AnalysisResult analyze(
      byte[] imageBytesAsNV21,
      int imageWidth,
      int imageHeight,
      int documentTypeToAnalyze) {
    // Status 1 makes isPassed() return false while the failures list stays empty, so callers see a
    // failed result with no listed reason.
    return new AnalysisResult(1);
  }

  @Override
  public AnalysisResult onManualPictureTaken2(byte[] bytes) {
    throw new UnsupportedOperationException(
        "NoAnalyzer doesn't support onManualPictureTaken()");
  }
}
