package app.forms2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.belsaro.Belsaro;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class UiEventsDispatcher {
  public final Belsaro.BelsaroResultListener listener;

  public UiEventsDispatcher(Belsaro.BelsaroResultListener belsaroResultListener) {
    Intrinsics.checkNotNullParameter(belsaroResultListener, "listener");
    this.listener = belsaroResultListener;
  }

  public final void dispatch(String name, String linkItemId, String accountId, Map<String, ? extends Object> props, String userId, Boolean deepLink) {
    Intrinsics.checkNotNullParameter(props, "props");
    Map linkedHashMap = new LinkedHashMap();

    // A null deepLink falls back to the SDK being opened for a single link item, as the search
    // screen passes it.
    Map mutableMap = MapsKt.mutableMapOf(new Pair("userId", userId), new Pair("deepLink", Boolean.valueOf(deepLink != null ? deepLink.booleanValue() : Belsaro.Companion.getInstance().getConfig().getLinkItems().length == 1)), new Pair("linkItemId", linkItemId), new Pair("accountId", accountId));
    // Entries in props are written after the built-in keys, so a props key such as userId
    // overrides them.
    for (Map.Entry entry : props.entrySet()) {
      mutableMap.put(entry.getKey(), entry.getValue());
    }
    // Entries with null values, including unset ids, are dropped before dispatch.
    for (Map.Entry entry2 : (Set<Map.Entry>) mutableMap.entrySet()) {
      if (entry2.getValue() != null) {
        linkedHashMap.put(entry2.getKey(), entry2.getValue());
      }
    }
    Log.d("UiEventsDispatcher", "name: " + name + "; props; " + linkedHashMap);
    this.listener.onUIEvent(name, linkedHashMap);
  }

  /** The names the screens call dispatch under, without the deep-link flag. */
  public final void logEvent(String name, String linkItemId, String accountId, Map<String, ? extends Object> props, String userId) {
    dispatch(name, linkItemId, accountId, props, userId, null);
  }

  public final void trackEvent(String name, String linkItemId, String accountId, Map<String, ? extends Object> props, String userId) {
    dispatch(name, linkItemId, accountId, props, userId, null);
  }

  public final void track(String name, String linkItemId, String accountId, Map<String, ? extends Object> props, String userId) {
    dispatch(name, linkItemId, accountId, props, userId, null);
  }

  public final void sendAppUpdateEvent(String name, String linkItemId, String accountId, Map<String, ? extends Object> props, String userId) {
    dispatch(name, linkItemId, accountId, props, userId, null);
  }

  public static void dispatchWithDefaults(UiEventsDispatcher dispatcher, String name, String linkItemId, String accountId, Map props, String userId, int mask) {
    // Only bit 8 of mask is read; when it is set, props is replaced by
    // the default, an empty map. deepLink is always null here, so the fallback applies.
    dispatcher.dispatch(name, linkItemId, accountId, (mask & 8) != 0 ? MapsKt.emptyMap() : props, userId, null);
  }
}
