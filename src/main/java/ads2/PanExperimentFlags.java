/*
 * Declares one string flag, created under a fixed key with a default.
 */
package ads2;

public final class PanExperimentFlags {
    public static Flag<String> experimentId = Flag.create("gads:pan:experiment_id", "");
}
