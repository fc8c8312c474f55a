// Stand-in for the support-chat SDK (not served): one request of the session API: its URL on the server
// pod, its JSON body and the HTTP request made of both.
package requests;

import com.google.gson.Gson;

import network.HttpRequest;

import okhttp3.MediaType;

public interface ApiRequest {
    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    HttpRequest buildRequest(String pod, Gson gson, int sequence);

    String buildUrl(String pod);

    String toJson(Gson gson);
}
