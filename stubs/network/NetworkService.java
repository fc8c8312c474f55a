// Stand-in (part P4; the help-centre SDK, not served): the SDK's network service, which app/rest/HttpService
// implements; the tree names no member of it.
package network;

public interface NetworkService {
}
