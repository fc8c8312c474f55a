// Stand-in (help-centre case SDK, not served): the new-case screen's view as its host sees it.
package publishercore;

public interface CasePublisherViewContract {
}
