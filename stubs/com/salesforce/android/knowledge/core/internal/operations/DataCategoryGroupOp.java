// Stand-in (help-centre SDK, not served): the operation that fetches one data category group by
// name; its matchers (GroupRecordMatcher, GroupNameMatcher) pick the group out of an answer.
package com.salesforce.android.knowledge.core.internal.operations;

public class DataCategoryGroupOp {
    public static class DataCategoryGroupNotFoundException extends RuntimeException {
        public DataCategoryGroupNotFoundException(String groupName) {
            super("No data category group " + groupName);
        }
    }

    public final String groupName;

    public DataCategoryGroupOp(String groupName) {
        this.groupName = groupName;
    }
}
