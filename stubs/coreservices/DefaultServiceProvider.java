// Stand-in for the help-centre SDK's default service provider: builds the connection the core
// client talks to the help-centre REST server through.
package coreservices;

import com.lanletor.coremodule.core.ServerSettings;

public class DefaultServiceProvider {
    public Connection connection(String communityUrl) {
        return new Connection(ServerSettings.url(communityUrl));
    }
}
