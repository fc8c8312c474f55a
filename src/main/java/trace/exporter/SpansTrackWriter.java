/*
 * TrackWriter configured for the spans track. The constructor derives the upload URL from the
 * endpoint and passes the token, source, SDK version, call factory and logger to the base class,
 * with a plain-text UTF-8 content type and the default data policy.
 */
package trace.exporter;

import androidx.appcompat.widget.n_2;

import app.offline.TrackWriter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import okhttp3.Call;

import logging.InternalLogger;

import app.policy.DataPolicy;

public final class SpansTrackWriter extends TrackWriter {
   public SpansTrackWriter(String endpoint, String clientToken, String source, String sdkVersion, Call.Factory factory, InternalLogger logger) {
      // buildEndpoint must be static because it runs inside the super call, before the instance
      // exists.
      super(buildEndpoint(endpoint, clientToken, source, sdkVersion), clientToken, source, sdkVersion, factory, "text/plain;charset=UTF-8", logger, DataPolicy.DEFAULT);
   }

   // Validates the arguments and builds the URL of the spans track.
   private static String buildEndpoint(String endpoint, String clientToken, String source, String sdkVersion) {
      // Each check throws on null, so a missing argument fails before the base constructor runs.
      Intrinsics.checkNotNullParameter(endpoint, "endpoint");
      Intrinsics.checkNotNullParameter(clientToken, "clientToken");
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
      TrackType trackType = TrackType.SPANS;
      Intrinsics.checkNotNullParameter(trackType, "trackType");
      Locale locale = Locale.US;
      String url = n_2.b(new Object[]{endpoint, trackType.getTrackName()}, 2, locale, "%s/api/v2/%s", "format(locale, format, *args)");
      return url;
   }
}
