package flow;

/**
 * What the Checkr flow keeps for the life of its host activity; the host's HomeComponentImpl is
 * it.
 */
public interface CheckrFlowDependency {
}
