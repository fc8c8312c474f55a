/*
 * Measures and lays out d1.f_2 containers and their d1.e_2 children through one reusable Measure
 * record. measure fills that record from a widget, lets a ConstraintLayout.c_2 target write the
 * results, and copies them back onto the widget. collectMatchConstraintWidgets gathers the
 * children that use MATCH_CONSTRAINT in either direction.
 */
package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer {
  /**
   * Cleared and refilled by each collectMatchConstraintWidgets call, so it holds only the last
   * scanned container's matches.
   */
  public final ArrayList<d1.e_2> constraintWidgets = new ArrayList<>();
  public Measure measure = new Measure();
  public d1.f_2 layout;

  public interface MeasureTarget {
  }

  public ConstraintMeasurer(d1.f_2 constraintContainer) {
    this.layout = constraintContainer;
  }

  // Measures one widget through the target and copies the result back onto the widget.
  public final boolean measure(MeasureTarget target, d1.e_2 widget, int scheme) {
    // One Measure instance is overwritten on every call, so its results hold only until the next
    // call.
    Measure measure = this.measure;
    d1.e_2.b_2[] behaviours = widget.U;
    measure.horizontalBehavior = behaviours[0];
    measure.verticalBehavior = behaviours[1];
    measure.width = widget.r();
    this.measure.height = widget.k();
    Measure measure2 = this.measure;
    measure2.needsRemeasure = false;
    measure2.pass = scheme;
    d1.e_2.b_2 matchConstraint = d1.e_2.b_2.MATCH_CONSTRAINT;
    boolean horizontalMatch = measure2.horizontalBehavior == matchConstraint;
    boolean verticalMatch = measure2.verticalBehavior == matchConstraint;
    boolean horizontalRatio = horizontalMatch && widget.Y > 0.0f;
    boolean verticalRatio = verticalMatch && widget.Y > 0.0f;
    // A MATCH_CONSTRAINT side goes to the target as FIXED only when Y is positive and that side's
    // t entry equals 4; otherwise the widget's own behaviour is passed on.
    if (horizontalRatio && widget.t[0] == 4) {
      measure2.horizontalBehavior = d1.e_2.b_2.FIXED;
    }
    if (verticalRatio && widget.t[1] == 4) {
      measure2.verticalBehavior = d1.e_2.b_2.FIXED;
    }
    ((ConstraintLayout.c_2) target).b(widget, measure2);
    widget.Q(this.measure.measuredWidth);
    widget.L(this.measure.measuredHeight);
    Measure result = this.measure;
    widget.E = result.measuredHasBaseline;
    widget.I(result.baseline);
    Measure finished = this.measure;
    // pass returns to 0 once the target has run, while needsRemeasure starts false and keeps
    // whatever the target set.
    finished.pass = 0;
    return finished.needsRemeasure;
  }

  public final void layoutWithSize(d1.f_2 layout, int optimizationLevel, int width, int height) {
    int minWidth = layout.d0;
    int minHeight = layout.e0;
    // O and N get 0 before Q and L run, then receive the values read from d0 and e0 afterwards.
    layout.O(0);
    layout.N(0);
    layout.Q(width);
    layout.L(height);
    layout.O(minWidth);
    layout.N(minHeight);
    // The optimization level and T() apply to the container given to the constructor, not to the
    // layout argument.
    d1.f_2 constraintContainer = this.layout;
    constraintContainer.u0 = optimizationLevel;
    constraintContainer.T();
  }

  public final void collectMatchConstraintWidgets(d1.f_2 layout) {
    this.constraintWidgets.clear();
    int children = layout.r0.size();
    for (int i = 0; i < children; i++) {
      d1.e_2 widget = layout.r0.get(i);
      d1.e_2.b_2[] dimensionBehaviourArr = widget.U;
      d1.e_2.b_2 matchConstraint = d1.e_2.b_2.MATCH_CONSTRAINT;
      if (dimensionBehaviourArr[0] == matchConstraint || dimensionBehaviourArr[1] == matchConstraint) {
        this.constraintWidgets.add(widget);
      }
    }
    layout.b0();
  }

  public static final class Measure {
    public int baseline;
    public int height;
    public d1.e_2.b_2 horizontalBehavior;
    public int measuredHeight;
    public int measuredWidth;
    public boolean measuredHasBaseline;
    public boolean needsRemeasure;
    public d1.e_2.b_2 verticalBehavior;
    public int width;
    public int pass;
  }
}
