// Stand-in for the bug-report SDK's APM module (not served): its configuration provider, whose
// settings store the tree's APM logger reads the log level from.
package apmconfig;

public final class ApmConfigImpl implements ApmConfig {
    public final ApmSettingsStore store;

    public ApmConfigImpl(ApmSettingsStore store) {
        this.store = store;
    }
}
