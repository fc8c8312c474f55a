// Stand-in (help-centre case SDK, not served): a case as the case list shows it.
package casemodel;

import org.json.JSONObject;

public class CaseSummary {
    public final String id;
    public final String caseNumber;
    public final String subject;
    public final String status;
    public final String lastModifiedDate;

    public CaseSummary(String id, String caseNumber, String subject, String status, String lastModifiedDate) {
        this.id = id;
        this.caseNumber = caseNumber;
        this.subject = subject;
        this.status = status;
        this.lastModifiedDate = lastModifiedDate;
    }

    public static CaseSummary fromJson(JSONObject json) {
        return new CaseSummary(json.optString("Id"), json.optString("CaseNumber"), json.optString("Subject"),
                json.optString("Status"), json.optString("LastModifiedDate"));
    }
}
