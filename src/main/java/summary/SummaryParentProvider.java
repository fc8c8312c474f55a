package summary;

/**
 * Implemented by the activity that hosts the summary step.
 */
public interface SummaryParentProvider {
    SummaryComponent summaryComponent();
}
