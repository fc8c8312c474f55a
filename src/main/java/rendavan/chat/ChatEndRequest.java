/*
 * Builds the HTTP POST that ends a chat session. buildRequest takes the address from buildUrl,
 * adds headers for JSON accept, API version, session key, affinity and sequence, and posts the
 * JSON that toJson produces. Only the reason reaches the body, because the session key and
 * affinity are transient and travel in headers instead.
 */
package rendavan.chat;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.regex.Pattern;

import app.network2.HttpRequestHolder;
import requests.ApiRequest;
import validation.InputValidation;
import okhttp3.RequestBody;
import network.HttpRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Request sent to end a Live Agent chat session.
 */
@SuppressWarnings("unused")
public final class ChatEndRequest implements ApiRequest
{
	/**
	 * Gson writes this under the key reason, so the body is {"reason":"client"} while the value
	 * stays at its default.
	 */
	@SerializedName("reason") private String endReason = "client";

	/**
	 * transient keeps Gson from writing this into the body; buildRequest sends it as a header.
	 */
	public final transient String affinityId;

	public final transient String sessionKey;

	public ChatEndRequest(final String sessionKey, final String affinityId)
	{
		this.affinityId = affinityId;
		this.sessionKey = sessionKey;
	}

	@Override
	public final HttpRequest buildRequest(final String pod, final Gson gson, final int sequence)
	{
		final HttpRequestHolder.RequestBuilderHolder builder = new HttpRequestHolder.RequestBuilderHolder();
		final String buildUrl = this.buildUrl(pod);
		builder.builder.url(buildUrl);
		builder.builder.addHeader("Accept", "application/json; charset=utf-8");
		builder.builder.addHeader("x-rendavan-api-version", "43");
		builder.builder.addHeader("x-rendavan-session-key", sessionKey);
		builder.builder.addHeader("x-rendavan-affinity", affinityId);
		// The caller's sequence number is sent as decimal text, so 3 becomes "3".
		builder.builder.addHeader("x-rendavan-sequence", Integer.toString(sequence));

		final String json = this.toJson(gson);
		final RequestBody body = RequestBody.create(MEDIA_TYPE, json);
		builder.builder.post(body);
		return new HttpRequestHolder(builder);
	}

	@Override
	public final String buildUrl(final String pod)
	{
		// reading the field makes sure InputValidation is initialised
		final Pattern pattern = InputValidation.idPattern;
		// Fails with NullPointerException before formatting, since String.format would otherwise
		// put the text null into the host position.
		Objects.requireNonNull(pod, "RendaVan Pod must not be null");
		return com.lanletor.coremodule.core.ServerSettings.url(String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChatEnd"));
	}

	@Override
	public final String toJson(final Gson gson)
	{
		return gson.toJson(this);
	}
}
