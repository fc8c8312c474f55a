package accidentdetail;

import app.network.NetworkDependencies;

/**
 * The accident details screen's component; it holds the dependencies its parent gives.
 */
public final class AccidentDetailComponent {
    public final NetworkDependencies dependencies;

    public AccidentDetailComponent(NetworkDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
