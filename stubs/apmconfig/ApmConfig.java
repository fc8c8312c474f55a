// Stand-in for the bug-report SDK's APM module (not served): the type of its configuration
// provider, which the tree's APM logger (instabug/apm/ApmLogger) only names.
package apmconfig;

public interface ApmConfig {
}
