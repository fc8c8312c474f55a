package successdi;

import java.util.Objects;

/**
 * A success step's component: the dependencies its host provides.
 */
public final class SuccessComponent {
    public final SuccessDependencies dependencies;

    public SuccessComponent(SuccessDependencies dependencies) {
        this.dependencies = Objects.requireNonNull(dependencies);
    }
}
