/*
 * Lets an object hand out the FlowDependencies of its flow.
 */
package app.link.flow;

public interface FlowProvider {
    FlowDependencies getDependencies();
}
