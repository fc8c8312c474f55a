/*
 * Keeps one Android Intent reference, set once at construction.
 */
package config.values;

import android.content.Intent;

public final class IntentHolder {
  public final Intent intent;

  public IntentHolder(Intent intent) {
    this.intent = intent;
  }
}
