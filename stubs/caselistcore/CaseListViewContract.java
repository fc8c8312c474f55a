// Stand-in (help-centre case SDK, not served): the case list screen's view as its host sees it.
package caselistcore;

public interface CaseListViewContract {
    void setTitle(String title);
}
