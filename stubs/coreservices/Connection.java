// Stand-in for the help-centre SDK's connection: the base URL of the help-centre server that
// its requests go to.
package coreservices;

public class Connection {
    public final String baseUrl;

    public Connection(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
