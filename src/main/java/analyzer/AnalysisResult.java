package analyzer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/** Class for holding the result of the document analysis. */
public final class AnalysisResult {

  /**
   * Enum for specifying the one or more failure reasons that can result from an {@link Analyzer}
   * analysing the captured document.
   */
  public enum FailureReason {
    FOUR_CORNER_CONFIDENCE,
    HORIZONTAL_MINFILL,
    MIN_BRIGHTNESS,
    MAX_BRIGHTNESS,
    MAX_SKEW_ANGLE,
    SHARPNESS,
    MIN_PADDING,
    ROTATION_ANGLE,
    LOW_CONTRAST,
    BUSY_BACKGROUND,
    GLARE,
    WRONG_DOCUMENT,
    BAD_ORIENTATION,
    EXTRACTION_CONFIDENCE
  }

  // all failure reasons except BAD_ORIENTATION
  public static final LinkedList<FailureReason> REASONSLL =
      new LinkedList<FailureReason>(Arrays.asList(FailureReason.values()));
  public static final List<FailureReason> checkedReasons;

  static {
    // Runs once at class load and removes the single BAD_ORIENTATION entry, leaving the other 13
    // reasons in declaration order.
    REASONSLL.remove(FailureReason.BAD_ORIENTATION);
    final FailureReason[] checkedFailReasons = {
      FailureReason.GLARE,
      FailureReason.LOW_CONTRAST,
      FailureReason.BUSY_BACKGROUND,
      FailureReason.ROTATION_ANGLE,
      FailureReason.MAX_SKEW_ANGLE,
      FailureReason.HORIZONTAL_MINFILL,
      FailureReason.MIN_PADDING,
      FailureReason.MAX_BRIGHTNESS,
      FailureReason.MIN_BRIGHTNESS,
      FailureReason.WRONG_DOCUMENT,
      FailureReason.SHARPNESS,
      FailureReason.FOUR_CORNER_CONFIDENCE,
      FailureReason.BAD_ORIENTATION,
      FailureReason.EXTRACTION_CONFIDENCE
    };
    // Holds all 14 reasons, in an order different from the declaration order. Arrays.asList gives
    // a fixed-size list, so add or remove throws.
    checkedReasons = Arrays.asList(checkedFailReasons);
  }

  public ArrayList<FailureReason> failures = new ArrayList<FailureReason>();

  // four points, each with x and y
  public int[][] corners = new int[4][2];

  // two points, each with x and y
  public int[][] points = new int[2][2];

  public int status;

  public AnalysisResult(int status2) {
    status = status2;
  }

  /**
   * Passing checks are dropped, so callers can hand over each check's outcome directly. The same
   * reason added twice is stored twice.
   */
  public void addFailure(FailureReason failure, boolean failed) {
    if (failed) {
      failures.add(failure);
    }
  }

  public boolean hasFailure(FailureReason failure) {
    return failures.contains(failure);
  }

  /**
   * Only the status decides this, not the failures list. Any nonzero status counts as failed.
   */
  public boolean isPassed() {
    return status == 0;
  }
}
