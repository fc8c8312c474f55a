/*
 * Reports exceptions and messages to Sentry through a private Hub that is built once in the
 * constructor. The constructor tags the options with device and app facts: OS name, manufacturer,
 * SDK level, package name, first supported ABI and session id. It then sets DSN, release and
 * environment, builds the Hub, and sets the user id from the install id provider. After that,
 * captureException and captureMessage only send events through that Hub and log the id that comes
 * back.
 */
package app.sentry;

import android.os.Build;
import android.util.Log;

import com.belsaro.common.sentry.ExceptionHandler;

import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import io.sentry.Hub;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import app.belsaro.api.SessionInfo;
import com.lanletor.coremodule.core.ServerSettings;
import app.identity.InstallIdProvider;

public final class SentryExceptionHandler implements ExceptionHandler {

  /**
   * Its context must be non-null when the constructor runs, because the package name is read from
   * it there.
   */
  public AppContextHolder holder;
  public SessionInfo sessionInfo;
  public Hub sentryHub;
  public InstallIdProvider initializer;

  public SentryExceptionHandler(
    AppContextHolder holder, SessionInfo sessionInfo, InstallIdProvider initializer) {
    this.holder = holder;
    this.sessionInfo = sessionInfo;
    this.initializer = initializer;

    Log.d("BelsaroExceptionHandler", "Initializing Belsaro Sentry");

    SentryOptions options = new SentryOptions();

    int sdkInt = Build.VERSION.SDK_INT;
    String osName;
    // Maps API levels 23 to 29 to a release name. Any other level, for example 30, falls to the
    // default and gives "API 30".
    switch (sdkInt) {
      case 23:
        osName = "Android 6.0";
        break;
      case 24:
        osName = "Android 7.0";
        break;
      case 25:
        osName = "Android 7.1";
        break;
      case 26:
        osName = "Android 8.0";
        break;
      case 27:
        osName = "Android 8.1";
        break;
      case 28:
        osName = "Android 9";
        break;
      case 29:
        osName = "Android 10";
        break;
      default:
        osName = new StringBuilder().append("API ").append(sdkInt).toString();
        break;
    }
    options.setTag("os", osName);

    String brand = Build.MANUFACTURER;
    // Kotlin null check that throws NullPointerException if the value is null, like the other
    // checkNotNull calls below.
    Intrinsics.checkNotNullExpressionValue(brand, "MANUFACTURER");

    options.setTag("brand", brand);

    String buildType = "production";
    options.setTag("buildType", buildType);

    // Same SDK level as the os tag, but always as the bare number, for example "29".
    String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
    options.setTag("sdkVersion", androidVersion);

    String packageName = holder.context.getPackageName();
    // A host name Sentry's DSN parser takes (no '_'), through the server setting like the SDK's API.
    String dsn = ServerSettings.url("https://ingest.sentry.example/PROJECT_ID").replaceFirst("://", "://PUBLIC_KEY@");
    String release = "com.belsaro@4.5.0+7";
    String environment = "production";

    Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
    options.setTag("packageName", packageName);

    String[] symbols = Build.SUPPORTED_ABIS;
    Intrinsics.checkNotNullExpressionValue(symbols, "SUPPORTED_ABIS");

    // ArraysKt.first throws NoSuchElementException on an empty ABI array; the first entry is the
    // device's preferred ABI.
    Object head = ArraysKt.first(symbols);
    Intrinsics.checkNotNullExpressionValue(head, "{\n            // The mos…ED_ABIS.first()\n        }");
    String archValue = (String) head;

    options.setTag("architecture", archValue);
    options.setTag("sdkSessionId", sessionInfo.getId());

    // DSN, release and environment go into the options before the Hub is created from them.
    options.setDsn(dsn);
    options.setRelease(release);
    options.setEnvironment(environment);

    // The hub checks the options, then builds its scope, client and stack from them.
    Hub __sentryHub = new Hub(options);

    this.sentryHub = __sentryHub;

    User __callback = new User();

    // The install id, created here if it does not exist yet, identifies the user.
    __callback.setId(this.initializer.getOrCreateId());

    // attach the user to the current scope of the hub, if the hub is enabled
    __sentryHub.setUser(__callback);
  }

  @Override
  public void captureException(String s, Throwable t) {
    // Wraps the throwable in a new event, which is sent with the user set on the Hub's scope.
    SentryEvent event = new SentryEvent();
    event.setThrowable(t);

    SentryId sentryId = sentryHub.captureEvent(event);

    Intrinsics.checkNotNullExpressionValue(sentryId, "belsaroSentryHub.captureEvent(event)");
    Log.d("BelsaroExceptionHandler", "Sentry id of the exception: " + sentryId);
  }

  @Override
  public void captureMessage(String message) {
    // A null message throws NullPointerException before anything is sent.
    Intrinsics.checkNotNullParameter(message, "message");

    Hub hub = this.sentryHub;
    // a disabled hub or a failed capture leaves the empty id
    SentryId sentryId = hub.captureMessage(message);

    Intrinsics.checkNotNullExpressionValue(sentryId, "belsaroSentryHub.captureMessage(message)");
    Log.d("BelsaroExceptionHandler", "Sentry id of the message: " + sentryId);
  }
}
