/*
 * Describes a GET request for one group channel. The constructor builds the request URL once from
 * an endpoint template and the encoded channel URL, and stores the feed flag as its inverse. The
 * query parameters and the logging flag both come from that one stored boolean. Most other
 * interface methods delegate to the GetRequest default implementations.
 */
package app.channel3;

import app.socket.RequestProfile;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.GetRequest;

import app.di2.SupportUtils;

import app.api.ApiEndpoint;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.UrlEncoder;

public final class GroupChannelRequest implements GetRequest {
   public final String url;
   public final boolean feedExcluded;

   public GroupChannelRequest(String channelUrl, boolean isFeed) {
      String template = ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isFeed);
      // The channel URL is encoded before it goes into the template, so the raw value is never
      // placed in the URL as is.
      Object[] param = new Object[]{UrlEncoder.encode(channelUrl)};
      this.url = SupportUtils.formatMessage(param, 1, template, "format(this, *args)");
      // Always the inverse of isFeed; getLogEnabled() returns this value.
      this.feedExcluded = !isFeed;
   }

   @Override
   public final String d() {
      return this.url;
   }

   @Override
   public final RequestProfile getOkHttpType() {
      return GetRequest.DefaultImpls.getOkHttpType(this);
   }

   @Override
   public final boolean getLogEnabled() {
      return this.feedExcluded;
   }

   @Override
   public final Map<String, String> getParams() {
      // A new LinkedHashMap is built on every call, so the parameters keep this insertion order
      // and each caller gets its own map.
      Map<String, String> params = new LinkedHashMap<>();
      params.put("member", "true");
      params.put("show_read_receipt", "true");
      params.put("show_delivery_receipt", "true");
      // Negating feedExcluded gives back the original isFeed. For example, isFeed=false stores
      // feedExcluded=true, which enables logging and sends is_feed_channel=false.
      params.put("is_feed_channel", String.valueOf(!this.feedExcluded));
      return params;
   }

   @Override
   public final Map<String, Collection<String>> getParamsWithListValue() {
      return GetRequest.DefaultImpls.getParamsWithListValue(this);
   }

   @Override
   public final boolean isCurrentUserRequired() {
      return false;
   }

   @Override
   public final boolean getAutoRefreshSession() {
      return GetRequest.DefaultImpls.getAutoRefreshSession(this);
   }

   @Override
   public final Map<String, String> getCustomHeader() {
      return GetRequest.DefaultImpls.getCustomHeader(this);
   }

   @Override
   public final CurrentUser getCurrentUser() {
      return GetRequest.DefaultImpls.getCurrentUser(this);
   }

   @Override
   public final boolean isSessionKeyRequired() {
      return GetRequest.DefaultImpls.isSessionKeyRequired(this);
   }
}
