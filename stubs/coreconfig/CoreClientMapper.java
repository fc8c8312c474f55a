// Stand-in for the help-centre SDK's mapper from a ready connection to its core client.
package coreconfig;

import coreclient.CoreClient;
import coreservices.Connection;

import java.util.function.Function;

public class CoreClientMapper implements Function<Connection, CoreClient> {
    private final CoreClient client;

    public CoreClientMapper(CoreClient client) {
        this.client = client;
    }

    @Override
    public CoreClient apply(Connection connection) {
        return client;
    }
}
