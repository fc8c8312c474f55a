/*
 * Gives callers access to an OnboardComponentHolder and the objects it supplies.
 */
package app.di16;

public interface OnboardParentProvider {
  OnboardComponentHolder getOnboardComponentHolder();
}
