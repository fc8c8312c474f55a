// Stand-in for the support-chat SDK (not served): builds an HTTP request header by header.
package network;

public interface RequestBuilder {
    RequestBuilder addHeader(String name, String value);
}
