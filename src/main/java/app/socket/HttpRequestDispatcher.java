package app.socket;

import kotlin.collections.CollectionsKt;
import androidx.camera.core.o2_2;

import com.sendbird.android.exception.SendbirdConnectionRequiredException;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.commands.ApiRequest;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.FileRequest;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.PutRequest;

import c70.b_2;

import d80.q;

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

import l80.b0_2;
import l80.n_2;
import l80.w_2;
import l80.y_2;

import m80.a_2;

import n80.c_2;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.stat.StatCollector;

import app.context2.SyncContext;

public final class HttpRequestDispatcher implements RequestDispatcher {

	public final SyncContext context;

	public final StatCollector config;

	public final w_2 client;

	public final Map<String, w_2> clientsByProfile;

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

		final w_2.a_2 clientBuilder = new w_2.a_2();
		final a_2 apiVersionCustomHeaderInterceptor = a_2.a;

		// Added to the base builder, so every derived profile client inherits this interceptor.
		clientBuilder.c.add(apiVersionCustomHeaderInterceptor);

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
				final ProxySelector defaultProxySelector = ProxySelector.getDefault();
				if (defaultProxySelector != null) {
					defaultProxySelector.connectFailed(uri, sa, ioe);
				}
			}
		};

		clientBuilder.a(proxySelector);

		this.client = new w_2(clientBuilder);

		// Derived clients share the base configuration, including the proxy selector, and differ
		// only where overridden.
		w_2.a_2 longBuilder = this.client.a();

		long longTimeout = 60000L;

		TimeUnit unit = TimeUnit.MILLISECONDS;
		Intrinsics.checkNotNullParameter( unit, "unit" );

		// Both overridden timeouts are 60000 ms, that is 60 s, for the LONG profile.
		longBuilder.z = c_2.b(longTimeout, unit);
		longBuilder.y = c_2.b(longTimeout, unit);

		w_2 longTimeoutClient = new w_2(longBuilder);

		w_2.a_2 backSyncBuilder = this.client.a();

		// Currently identical to the base client, but kept separate so its calls can be cancelled
		// apart from the others.
		w_2 backSyncClient = new w_2(backSyncBuilder);

		Pair[] profileClients = new Pair[]{
			new Pair<>(RequestProfile.DEFAULT.getValue$sendbird_release(), this.client),
			new Pair<>(RequestProfile.LONG.getValue$sendbird_release(), longTimeoutClient),
			new Pair<>(RequestProfile.BACK_SYNC.getValue$sendbird_release(), backSyncClient),
		};
		this.clientsByProfile = MapsKt.mapOf(profileClients);
		this.fileRequests = new ConcurrentHashMap();
	}

	@Override
	public q send2(ApiRequest request, String sessionKey) throws SendbirdException {
		w60.e_2.a.f(w60.f_2.API, "send(request: " +
					request.getClass().getSimpleName() + "={url=" + request.d() + ", isCurrentUserRequired="
					+ request.j() + ", currentUser=" + request.g() + ", customHeader=" + request.e() + ", okHttpType="
					+ request.f() + ", isSessionKeyRequired=" + request.h() + ')');


		w60.e_2.a
			.f(w60.f_2.API, "hasSessionKey: " + (null != sessionKey));

		if (request.j()) {
			if (null == request.g()) {
				SendbirdException ex = new SendbirdConnectionRequiredException("currentUser is not set when trying to send a request. ("
					+ request.d() + ')');

				w60.e_2.u(ex.getMessage());
				throw ex;
			}
		}

		final w_2 maybeClient =
				(w_2)
					this.clientsByProfile.get(request.f().getValue$sendbird_release());

		// An unknown profile value falls back to the default client.
		final w_2 selectedClient = (null != maybeClient) ? maybeClient : this.client;

		b_2 apiCall =
				new b_2(
						request, context, selectedClient, this.baseUrl, request.e(), request.h(), sessionKey, config
				);

		final q result;
		if (request instanceof GetRequest) {
			final GetRequest getRequest = (GetRequest) request;
			final HashMap queries = new HashMap();

			final Map params = getRequest.getParams();
			if (null != params) {
				final Iterable entrySet = params.entrySet();
				if (null != entrySet) {
					for (final Object obj : entrySet) {
						final Map.Entry item = (Map.Entry) obj;
						// Pairs whose key or value maps to null are dropped rather than sent as
						// empty.
						final String key = w70.l_2.d((String) item.getKey());
						if (null == key) {
							continue;
						}
						final String value = w70.l_2.d((String) item.getValue());
						if (null == value) {
							continue;
						}
						queries.put(key, value);
					}
				}
			}

			// Multi-valued params are joined into one value; they overwrite a same-named single
			// param put earlier.
			for (final Object obj : getRequest.b().entrySet()) {
				final Map.Entry<String, Collection<String>> item = (Map.Entry<String, Collection<String>>) obj;
				final String key = w70.l_2.d((String) item.getKey());
				if (null == key) {
					continue;
				}

				final String joinedValue = w70.l_2.e((Collection) item.getValue());
				if (null == joinedValue) {
					continue;
				}
				queries.put(key, joinedValue);
			}

			final String pathWithQuery;
			// Adds the '?' only when at least one pair survives, so a bare path gets no trailing
			// separator.
			if (!queries.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				pathWithQuery = sb.append(getRequest.d()).append('?').append(w70.l_2.b(queries)).toString();
			} else {
				pathWithQuery = getRequest.d();
			}

			y_2.a_2 requestBuilder = apiCall.d(pathWithQuery);
			requestBuilder.c("GET", null);
			result = apiCall.g(requestBuilder.a());
		} else if (request instanceof PutRequest) {
			y_2.a_2 requestBuilder = apiCall.d(request.d());
			requestBuilder.c("PUT", (b0_2) ((PutRequest) request).a());
			result = apiCall.g(requestBuilder.a());
		} else if (request instanceof PostRequest) {

			y_2.a_2 requestBuilder;

			boolean isFileRequest = request instanceof FileRequest;

			// File uploads are registered by request id for the duration of the call.
			if (isFileRequest) {
				String key = ((FileRequest) request).getRequestId();
				fileRequests.put(key, apiCall);
			}

			requestBuilder = apiCall.d(request.d());

			b0_2 body = ((PostRequest) request).a();

			requestBuilder.c("POST", body);

			result = apiCall.g(requestBuilder.a());

			// Skipped if the call throws, so a failed upload's entry stays in fileRequests.
			if (isFileRequest) {
				final String key = ((FileRequest) request).getRequestId();
				fileRequests.remove(key);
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
						final String key = w70.l_2.d((String) item.getKey());
						if (null == key) {
							continue;
						}
						final String value = w70.l_2.d((String) item.getValue());
						if (null == value) {
							continue;
						}
						queries.put(key, value);
					}
				}
			}

			for (final Object obj : deleteRequest.b().entrySet()) {
				final Map.Entry<String, Collection<String>> item = (Map.Entry<String, Collection<String>>) obj;
				final String key = w70.l_2.d((String) item.getKey());
				if (null == key) {
					continue;
				}

				final String joinedValue = w70.l_2.e((Collection) item.getValue());
				if (null == joinedValue) {
					continue;
				}
				queries.put(key, joinedValue);
			}

			final String pathWithQuery;
			if (!queries.isEmpty()) {
				final StringBuilder sb = new StringBuilder();
				pathWithQuery = sb.append(deleteRequest.d()).append('?').append(w70.l_2.b(queries)).toString();
			} else {
				pathWithQuery = deleteRequest.d();
			}

			final b0_2 body = deleteRequest.a();

			y_2.a_2 requestBuilder = apiCall.d(pathWithQuery);

			requestBuilder.c("DELETE", body);

			result = apiCall.g(requestBuilder.a());
		} else {
			// Only the four request kinds above are supported.
			throw new NoWhenBranchMatchedException();
		}

		return result;
	}

	@Override
	public void cancelAll() {
		w60.e_2.c("Cancel all API calls.");
		Iterator iterator = clientsByProfile.values().iterator();

		while (iterator.hasNext()) {
			w_2 httpClient = (w_2) iterator.next();
			n_2 dispatcher = httpClient.a;

			// Locks the client's dispatcher while walking its queues so they cannot change during
			// iteration.
			synchronized (dispatcher) {
				Iterator calls = dispatcher.b.iterator();

				while (calls.hasNext()) {
					q80.e_2.a_2 call = (q80.e_2.a_2) calls.next();
					call.this$0.cancel();
				}

				calls = dispatcher.c.iterator();

				while (calls.hasNext()) {
					q80.e_2.a_2 call = (q80.e_2.a_2) calls.next();
					call.this$0.cancel();
				}

				calls = dispatcher.d.iterator();

				while (calls.hasNext()) {
					q80.e_2 call = (q80.e_2) calls.next();
					call.cancel();
				}
			}
		}
	}

	@Override
	public void evictConnections() {
		w60.e_2.c("Evict all connections.");
		try {
			// Runs on a separate thread so the caller does not block; a failure to start is
			// ignored.
			new Thread(new o2_2(this, 3))
				.start();
		} catch (Throwable e) {
		}
	}
}
