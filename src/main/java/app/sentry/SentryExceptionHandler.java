package app.sentry;

import android.os.Build;
import android.util.Log;

import com.belsaro.common.sentry.ExceptionHandler;

import protocol.BeforeSendCallback;
import protocol.SentryId;

import io.sentry.Hub;
import io.sentry.Scope;
import io.sentry.SentryClient;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;
import io.sentry.Stack;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import arrays.ArrayHelper;

import text.DisposableHelper;

import app.belsaro.api.SessionInfo;
import app.identity.InstallIdProvider;

/**
 * Builds its own Sentry hub with device tags and routes captured exceptions and messages to it.
 */
public final class SentryExceptionHandler implements ExceptionHandler {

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
    // Known API levels map to release names; any other level becomes "API " plus the number, for
    // example 30 gives "API 30".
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
        osName = DisposableHelper.builder("API ").append(sdkInt).toString();
        break;
    }
    options.a("os", osName);

    String brand = Build.MANUFACTURER;
    Intrinsics.checkNotNullExpressionValue(brand, "MANUFACTURER");

    options.a("brand", brand);

    String buildType = "production";
    options.a("buildType", buildType);

    String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
    options.a("sdkVersion", androidVersion);

    String packageName = holder.context.getPackageName();
    String dsn = "https://PUBLIC_KEY@ORG_ID.ingest.sentry.io/PROJECT_ID";
    String release = "com.belsaro@4.5.0+7";
    String environment = "production";

    Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
    options.a("packageName", packageName);

    String[] symbols = Build.SUPPORTED_ABIS;
    Intrinsics.checkNotNullExpressionValue(symbols, "SUPPORTED_ABIS");

    // The first entry of SUPPORTED_ABIS is the device's most preferred ABI.
    Object head = ArrayHelper.first(symbols);
    Intrinsics.checkNotNullExpressionValue(head, "{\n            // The mos…ED_ABIS.first()\n        }");
    String archValue = (String) head;

    options.a("architecture", archValue);
    options.a("sdkSessionId", sessionInfo.getId());

    options.d = dsn;
    options.k = release;
    options.l = environment;

    // Static setup runs on the options before the scope, client and stack are built from them.
    Hub.b(options);

    Scope scope = new Scope(options);
    SentryClient client = new SentryClient(options);
    Stack.StackItem rootItem = new Stack.StackItem(options, client, scope);
    Stack stack = new Stack(options.f, rootItem);
    Hub __sentryHub = new Hub(options, stack);

    this.sentryHub = __sentryHub;

    BeforeSendCallback __callback = new BeforeSendCallback();

    // Creates the install id ahead of first use if it does not exist yet.
    this.initializer.getOrCreateId();

    // attach the callback to the current scope of the hub, if the hub is enabled
    if (!__sentryHub.b) {
      Objects.requireNonNull(__sentryHub.a.f);
    } else {
      Scope currentScope = __sentryHub.c.a().b;
      currentScope.d = __callback;
      Objects.requireNonNull(currentScope.k);
    }
  }

  @Override
  public void captureException(String s, Throwable t) {
    // Only the throwable is attached; the text argument s is not sent.
    SentryEvent event = new SentryEvent();
    event.j = t;

    SentryId sentryId = sentryHub.captureEvent(event);

    Intrinsics.checkNotNullExpressionValue(sentryId, "belsaroSentryHub.captureEvent(event)");
    Log.d("BelsaroExceptionHandler", "Sentry id of the exception: " + sentryId);
  }

  @Override
  public void captureMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "message");

    Hub hub = this.sentryHub;
    SentryId sentryId = SentryId.EMPTY;
    // a disabled hub or a failed capture leaves the empty id
    if (!hub.b) {
      Objects.requireNonNull(hub.a.f);
    } else {
      try {
        Stack.StackItem item = hub.c.a();
        // Captures through the current stack item's client and scope.
        sentryId = item.a.b(item.b);
      } catch (Throwable e) {
        Objects.requireNonNull(hub.a.f);
      }
    }

    Intrinsics.checkNotNullExpressionValue(sentryId, "belsaroSentryHub.captureMessage(message)");
    Log.d("BelsaroExceptionHandler", "Sentry id of the message: " + sentryId);
  }
}
