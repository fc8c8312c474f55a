/*
 * Ends the authentication activity and then lets pending deep links run. finishAndDispatch calls
 * the injected finisher on the stored activity, then passes that same activity to every handler in
 * the registry's handlers map.
 */
package app.auth.di;

import com.welvolin.authentication.AuthenticationActivity;
import com.lanletor.coremodule.core.AppNavigator;

import io.DeepLinkHandler;
import io.DeepLinkHandlerRegistry;
import io.ReferringParamsSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class AuthEventDispatcher {
  public final AppNavigator navigator;
  public final ActivityFinisher finisher;
  public final AuthenticationActivity activity;
  public final DeepLinkHandlerRegistry eventHandlers;

  public AuthEventDispatcher(ActivityFinisher finisher,
                             AuthenticationActivity activity,
                             DeepLinkHandlerRegistry eventHandlers,
                             AppNavigator navigator) {
    this.finisher = finisher;
    this.activity = activity;
    this.eventHandlers = eventHandlers;
    this.navigator = navigator;
  }

  /**
   * Finishing happens before any handler runs, and the registry null check comes after it. A null
   * registry therefore throws only once finishActivity has been called, and an empty map just
   * finishes the activity.
   */
  public void finishAndDispatch() {
    finisher.finishActivity(this.activity);
    DeepLinkHandlerRegistry eventHandlers = this.eventHandlers;
    AuthenticationActivity activity = this.activity;
    Objects.requireNonNull(eventHandlers);
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Hand the activity to every registered deep-link handler
    for (Map.Entry<ReferringParamsSource, DeepLinkHandler> entry : eventHandlers.handlers.entrySet()) {
      entry.getValue().handlePendingDeepLink(activity);
    }
  }
}
