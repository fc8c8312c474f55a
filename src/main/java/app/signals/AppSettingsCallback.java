package app.signals;

import app.elnobex.AndListWriter;

import ads2.AdsTask;
import ads2.AdsTasks;
import ads2.ResultContinuation;

import org.json.JSONObject;

/**
 * Continuation that, when the response reports success, hands the app settings JSON to the
 * runtime's settings writer. In both cases it finishes with a null result.
 */
public final class AppSettingsCallback implements ResultContinuation {
  public static final AppSettingsCallback INSTANCE = new AppSettingsCallback();

  @Override
  public AdsTask then(Object object) {
    final JSONObject response = (JSONObject) object;

    // A missing success flag counts as false, so nothing is written.
    final boolean isSuccessful = response.optBoolean("isSuccessful", false);

    if (isSuccessful) {
      final String settings = response.getString("appSettingsJson");

      final AppRuntime appRuntime = AppRuntime.instance;

      ((AndListWriter) appRuntime.settingsProvider.get()).write(settings);
    }
    return AdsTasks.forResult(null);
  }
}
