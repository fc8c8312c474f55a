// Stand-in for the help-centre SDK's services holder: the connection the core client built.
package coreservices;

public class Services {
    private final Connection connection;

    public Services(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }
}
