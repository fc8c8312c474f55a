/*
 * Sends REST API requests over HTTP through OkHttp. The constructor builds a base client with an
 * API-version header interceptor and a proxy selector. It derives a long-timeout client and a
 * back-sync client from it and maps all three by RequestProfile value. send2 checks the
 * current-user requirement, picks the client for the request's profile and wraps everything in an
 * ApiCall. It then builds a GET, PUT, POST or DELETE request, adding encoded parameters as a query
 * string for GET and DELETE. cancelAll and evictConnections act on every mapped client.
 */
package app.socket;

import kotlin.collections.CollectionsKt;

import com.sendbird.android.exception.SendbirdConnectionRequiredException;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.commands.ApiRequest;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.FileRequest;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.PutRequest;

import c70.ApiCall;

import com.google.gson.JsonElement;

import kotlin.collections.MapsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import m80.ApiVersionCustomHeaderInterceptor;


import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.log2.LogTag;
import app.log2.Logger2;
import app.stat.StatCollector;
import app.util.UrlEncoder;

import app.context2.SyncContext;

public final class HttpRequestDispatcher implements RequestDispatcher {

	public final SyncContext context;

	public final StatCollector config;

	public final OkHttpClient client;

	/**
	 * Filled once in the constructor and only read afterwards.
	 */
	public final Map<String, OkHttpClient> clientsByProfile;

	/**
	 * Holds the ApiCall of each file upload in flight, keyed by request id, from just before it
	 * runs until it finishes or throws.
	 */
	public final ConcurrentHashMap fileRequests;

	public String baseUrl;

	public HttpRequestDispatcher(
		SyncContext context,
		String baseUrl,
		StatCollector config
	) {
		super();

		Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");

		this.context = context;
		this.baseUrl = baseUrl;
		this.config = config;

		final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		// Added before the derived clients are built, so they inherit it and every profile's
		// requests pass through it.
		final ApiVersionCustomHeaderInterceptor apiVersionCustomHeaderInterceptor = ApiVersionCustomHeaderInterceptor.INSTANCE;

		clientBuilder.addInterceptor(apiVersionCustomHeaderInterceptor);

		// Falls back to a direct connection when no default selector or proxy list is available.
		final ProxySelector proxySelector = new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				List proxies;

				try {
					final ProxySelector defaultProxySelector = ProxySelector.getDefault();
					if (defaultProxySelector == null) {
						proxies = null;
					} else {
						proxies = defaultProxySelector.select(uri);
					}
					// A non-null but empty list from the default selector is returned as is.
					if (proxies == null) {
						proxies = CollectionsKt.mutableListOf(new Proxy[]{Proxy.NO_PROXY});
					}
				} catch (Exception e) {
					proxies = CollectionsKt.mutableListOf(new Proxy[]{Proxy.NO_PROXY});
				}
				return proxies;
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
				// Failure reports go to the default selector when one is installed and are
				// otherwise dropped.
				final ProxySelector defaultProxySelector = ProxySelector.getDefault();
				if (defaultProxySelector != null) {
					defaultProxySelector.connectFailed(uri, sa, ioe);
				}
			}
		};

		clientBuilder.proxySelector(proxySelector);

		this.client = clientBuilder.build();

		// newBuilder shares the base client's connection pool and dispatcher, so the derived
		// clients differ only in the settings changed here.
		OkHttpClient.Builder longBuilder = this.client.newBuilder();

		// 60000 ms, that is 60 seconds, used for both the write and the read timeout of the LONG
		// profile.
		long longTimeout = 60000L;

		TimeUnit unit = TimeUnit.MILLISECONDS;
		Intrinsics.checkNotNullParameter( unit, "unit" );

		longBuilder.writeTimeout(longTimeout, unit);
		longBuilder.readTimeout(longTimeout, unit);

		OkHttpClient longTimeoutClient = longBuilder.build();

		OkHttpClient.Builder backSyncBuilder = this.client.newBuilder();

		// Built with no changes, so BACK_SYNC requests use the base client's settings.
		OkHttpClient backSyncClient = backSyncBuilder.build();

		Pair[] profileClients = new Pair[]{
			new Pair<>(RequestProfile.DEFAULT.getValue$sendbird_release(), this.client),
			new Pair<>(RequestProfile.LONG.getValue$sendbird_release(), longTimeoutClient),
			new Pair<>(RequestProfile.BACK_SYNC.getValue$sendbird_release(), backSyncClient),
		};
		this.clientsByProfile = MapsKt.mapOf(profileClients);
		this.fileRequests = new ConcurrentHashMap();
	}

	@Override
	public JsonElement send2(ApiRequest request, String sessionKey) throws SendbirdException {
		Logger2.logDebugWithTag(LogTag.API, "send(request: " +
					request.getClass().getSimpleName() + "={url=" + request.d() + ", isCurrentUserRequired="
					+ request.isCurrentUserRequired() + ", currentUser=" + request.getCurrentUser() + ", customHeader=" + request.getCustomHeader() + ", okHttpType="
					+ request.getOkHttpType() + ", isSessionKeyRequired=" + request.isSessionKeyRequired() + ')');


		Logger2.logDebugWithTag(LogTag.API, "hasSessionKey: " + (null != sessionKey));

		// A request that needs a current user but has none fails before any client or network
		// work.
		if (request.isCurrentUserRequired()) {
			if (null == request.getCurrentUser()) {
				SendbirdException ex = new SendbirdConnectionRequiredException("currentUser is not set when trying to send a request. ("
					+ request.d() + ')');

				Logger2.logError(ex.getMessage());
				throw ex;
			}
		}

		final OkHttpClient maybeClient =
					this.clientsByProfile.get(request.getOkHttpType().getValue$sendbird_release());

		// Falls back to the base client when the profile value has no entry in the map.
		final OkHttpClient selectedClient = (null != maybeClient) ? maybeClient : this.client;

		// The base URL is read on each call, so a later change to baseUrl affects requests sent
		// afterwards.
		ApiCall apiCall =
				new ApiCall(
						request, context, selectedClient, this.baseUrl, request.getCustomHeader(), request.isSessionKeyRequired(), sessionKey, config
				);

		final JsonElement result;
		// GET parameters are encoded into the URL, and the method is set with a null body.
		if (request instanceof GetRequest) {
			final GetRequest getRequest = (GetRequest) request;
			final HashMap queries = new HashMap();

			final Map params = getRequest.getParams();
			if (null != params) {
				final Iterable entrySet = params.entrySet();
				if (null != entrySet) {
					// Entries whose encoded key or value is null are left out of the query.
					for (final Object obj : entrySet) {
						final Map.Entry item = (Map.Entry) obj;
						final String key = UrlEncoder.encode((String) item.getKey());
						if (null == key) {
							continue;
						}
						final String value = UrlEncoder.encode((String) item.getValue());
						if (null == value) {
							continue;
						}
						queries.put(key, value);
					}
				}
			}

			// List-valued parameters go in after the single ones, so on a shared key the list
			// wins: {a=1} plus {a=[x,y]} keeps only the encoded list under a.
			for (final Object obj : getRequest.getParamsWithListValue().entrySet()) {
				final Map.Entry<String, Collection<String>> item = (Map.Entry<String, Collection<String>>) obj;
				final String key = UrlEncoder.encode(item.getKey());
				if (null == key) {
					continue;
				}

				final String joinedValue = UrlEncoder.encodeAll(item.getValue());
				if (null == joinedValue) {
					continue;
				}
				queries.put(key, joinedValue);
			}

			final String pathWithQuery;
			// With no parameters the path from d() is used unchanged; otherwise '?' and the joined
			// query follow it.
			if (!queries.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				pathWithQuery = sb.append(getRequest.d()).append('?').append(UrlEncoder.query(queries)).toString();
			} else {
				pathWithQuery = getRequest.d();
			}

			Request.Builder requestBuilder = apiCall.requestBuilder(pathWithQuery);
			requestBuilder.method("GET", null);
			result = apiCall.execute(requestBuilder.build());
		} else if (request instanceof PutRequest) {
			Request.Builder requestBuilder = apiCall.requestBuilder(request.d());
			// PUT sends the request's body with the path unchanged; no query parameters are added.
			requestBuilder.method("PUT", ((PutRequest) request).a());
			result = apiCall.execute(requestBuilder.build());
		} else if (request instanceof PostRequest) {

			Request.Builder requestBuilder;

			// Only file requests reaching this POST branch are tracked in fileRequests.
			boolean isFileRequest = request instanceof FileRequest;

			if (isFileRequest) {
				String key = ((FileRequest) request).getRequestId();
				fileRequests.put(key, apiCall);
			}

			requestBuilder = apiCall.requestBuilder(request.d());

			RequestBody body = ((PostRequest) request).a();

			requestBuilder.method("POST", body);

			try {
				result = apiCall.execute(requestBuilder.build());
			} finally {
				// Runs even if the call throws, so a failed upload's entry is removed as well.
				if (isFileRequest) {
					final String key = ((FileRequest) request).getRequestId();
					fileRequests.remove(key);
				}
			}
		} else if (request instanceof DeleteRequest) {
			final DeleteRequest deleteRequest = (DeleteRequest) request;
			final HashMap queries = new HashMap();

			final Map params = deleteRequest.getParams();
			if (null != params) {
				final Iterable entrySet = params.entrySet();
				if (null != entrySet) {
					for (final Object obj : entrySet) {
						final Map.Entry item = (Map.Entry) obj;
						final String key = UrlEncoder.encode((String) item.getKey());
						if (null == key) {
							continue;
						}
						final String value = UrlEncoder.encode((String) item.getValue());
						if (null == value) {
							continue;
						}
						queries.put(key, value);
					}
				}
			}

			// As for GET, list values overwrite single values with the same encoded key.
			for (final Object obj : deleteRequest.getParamsWithListValue().entrySet()) {
				final Map.Entry<String, Collection<String>> item = (Map.Entry<String, Collection<String>>) obj;
				final String key = UrlEncoder.encode(item.getKey());
				if (null == key) {
					continue;
				}

				final String joinedValue = UrlEncoder.encodeAll(item.getValue());
				if (null == joinedValue) {
					continue;
				}
				queries.put(key, joinedValue);
			}

			final String pathWithQuery;
			if (!queries.isEmpty()) {
				final StringBuilder sb = new StringBuilder();
				pathWithQuery = sb.append(deleteRequest.d()).append('?').append(UrlEncoder.query(queries)).toString();
			} else {
				pathWithQuery = deleteRequest.d();
			}

			// Unlike GET, DELETE passes the request's body along with the query string.
			final RequestBody body = deleteRequest.a();

			Request.Builder requestBuilder = apiCall.requestBuilder(pathWithQuery);

			requestBuilder.method("DELETE", body);

			result = apiCall.execute(requestBuilder.build());
		} else {
			// Any request type outside these four ends in NoWhenBranchMatchedException.
			throw new NoWhenBranchMatchedException();
		}

		return result;
	}

	@Override
	public void cancelAll() {
		Logger2.debug("Cancel all API calls.");
		// Covers every profile's client, so calls of any profile are cancelled.
		Iterator iterator = clientsByProfile.values().iterator();

		while (iterator.hasNext()) {
			OkHttpClient httpClient = (OkHttpClient) iterator.next();
			// The client's dispatcher cancels its queued and running calls under its own lock.
			httpClient.dispatcher().cancelAll();
		}
	}

	@Override
	public void evictConnections() {
		Logger2.debug("Evict all connections.");
		try {
			// Eviction runs on a new thread so the caller does not wait; if starting the thread
			// throws, the method still returns normally.
			new Thread(() -> {
				for (OkHttpClient httpClient : clientsByProfile.values()) {
					httpClient.connectionPool().evictAll();
				}
			})
				.start();
		} catch (Throwable e) {
		}
	}
}
