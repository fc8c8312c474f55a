// Stand-in (help-centre case SDK, not served): what the case feed screen's view does for its host.
package feed;

public interface CaseFeedContractView {
    void setCaseId(String caseId);
}
