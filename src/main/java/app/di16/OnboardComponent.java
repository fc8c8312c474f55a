/*
 * Wraps an OnboardComponentHolder and exposes it unchanged through the public dependencies field.
 */
package app.di16;

public final class OnboardComponent {
  public final OnboardComponentHolder dependencies;

  public OnboardComponent(OnboardComponentHolder onboardComponentHolder) {
    dependencies = onboardComponentHolder;
  }
}
