/*
 * Static helpers for an HTTP cache layer built on OkHttp. They read a fetch strategy from a
 * request header, drain a response source under a short time limit, strip the body and linked
 * responses from a Response, and stamp a served-date header. The methods share no state and can be
 * called in any order; emptyBody is a zero-length body with no media type.
 */
package apollo.cache;

import bytestream.ByteSource;
import bytestream.DataBuffer;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApolloCacheHelper {
    public static final ResponseBody emptyBody = ResponseBody.create(null, new byte[0]);

    /**
     * The header value must equal a constant's name exactly, case included. An absent header, an
     * empty one, or one naming no constant gives null.
     */
    public static httpcache.CachePolicy.FetchStrategy parseFetchStrategy(Request request) {
        String fetchStrategyName = request.header("X-APOLLO-CACHE-FETCH-STRATEGY");
        if (fetchStrategyName != null && !fetchStrategyName.isEmpty()) {
            for (httpcache.CachePolicy.FetchStrategy strategy : httpcache.CachePolicy.FetchStrategy.values()) {
                if (strategy.name().equals(fetchStrategyName)) {
                    return strategy;
                }
            }
        }
        return null;
    }

    public static boolean drainWithDeadline(ByteSource source) throws IOException {
        long nanoTime = System.nanoTime();
        // originalDuration is the time left before the source's existing deadline, or
        // Long.MAX_VALUE as a marker for no deadline, which the finally block uses to choose how
        // to restore. A deadline 30 ms away caps this drain at 30 ms; with no deadline the cap is
        // 100 ms.
        long originalDuration = source.timeout().hasDeadline() ? source.timeout().deadlineNanoTime() - nanoTime : Long.MAX_VALUE;
        // Read for at most 100 ms, then restore the original deadline
        source.timeout().deadlineNanoTime(Math.min(originalDuration, TimeUnit.MILLISECONDS.toNanos(100)) + nanoTime);
        try {
            DataBuffer buffer = new DataBuffer();
            // Chunks of up to 8192 bytes are read and discarded, so memory stays bounded. A read
            // of -1 means the source is exhausted.
            while (source.read(buffer, 8192L) != -1L) {
                buffer.clear();
            }
            return true;
        } catch (InterruptedIOException e) {
            return false;
        } finally {
            if (originalDuration == Long.MAX_VALUE) {
                source.timeout().clearDeadline();
            } else {
                source.timeout().deadlineNanoTime(nanoTime + originalDuration);
            }
        }
    }

    public static Response stripNetworkFields(Response response) {
        // A null response, or one with no body, is returned unchanged.
        return (response == null || response.body() == null) ? response : response.newBuilder().body(null).networkResponse(null).cacheResponse(null).build();
    }

    public static Response addServedDateHeader(Response response) throws IOException {
        Response.Builder newBuilder = response.newBuilder();
        Date date = new Date();
        // addHeader appends, so a response that already carries this header ends up with two
        // values.
        return newBuilder.addHeader("X-APOLLO-SERVED-DATE", ((DateFormat) dateformats.DateFormats.dateFormat.get()).format(date)).build();
    }
}
