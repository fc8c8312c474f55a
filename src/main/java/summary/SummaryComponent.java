package summary;

/**
 * What the summary step of the background check is built from; the host's BgcComponentImpl is it.
 */
public interface SummaryComponent {
}
