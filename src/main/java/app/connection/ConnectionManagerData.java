package app.connection;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class containing connection credentials
 *
 * <p>Holds authentication token and WebSocket endpoint URL used for connections.
 */
public final class ConnectionManagerData {
  public String authToken;
  public String wsHostUrl;

  public ConnectionManagerData() {
    authToken = null;
    wsHostUrl = null;
  }

  /**
   * The token and URL arguments are stored; an argument whose bit is set in mask keeps its default
   * of null.
   */
  public ConnectionManagerData(String authToken, String wsHostUrl, int mask, DefaultConstructorMarker marker) {
    this();
    if ((mask & 1) == 0) this.authToken = authToken;
    if ((mask & 2) == 0) this.wsHostUrl = wsHostUrl;
  }

  @Override
  public final String toString() {
    StringBuilder builder = StringBuilderFactory.create("ConnectionManagerData(authToken=");
    builder.append(authToken);
    builder.append(", wsHostUrl=");
    return text.StringBuilders.appendLast(builder, wsHostUrl, ')');
  }

  @Override
  public final int hashCode() {
    int i = 0;
    // The usual 31-multiplier combination with null counted as 0, matching equals: token "a" and
    // URL null give "a".hashCode() * 31 + 0.
    int result = (authToken == null ? 0 : authToken.hashCode()) * 31;
    String url = wsHostUrl;
    if (url != null) {
      i = url.hashCode();
    }
    return result + i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof ConnectionManagerData)) {
      return false;
    }

    ConnectionManagerData cmd = (ConnectionManagerData)obj;
    boolean matchToken = Intrinsics.areEqual(authToken, cmd.authToken);
    // Both fields must match, and two nulls count as equal, so two fresh instances are equal.
    if (matchToken) {
      return Intrinsics.areEqual(wsHostUrl, cmd.wsHostUrl);
    }
    return false;
  }
}
