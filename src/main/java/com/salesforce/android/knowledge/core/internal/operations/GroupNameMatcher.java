/*
 * Returns the first group in a container whose name exactly equals the operation's group name, or
 * throws a not-found exception carrying that name when none matches.
 */
package com.salesforce.android.knowledge.core.internal.operations;

import model.DataCategoryGroup;
import model.DataCategoryGroupContainer;
import functional.Transform;

/**
 * Transform a {@link DataCategoryGroupContainer} into the {@link DataCategoryGroup} specified in the {@link
 * DataCategoryGroupOp}
 */
public final class GroupNameMatcher implements Transform<DataCategoryGroupContainer, DataCategoryGroup> {
    public final DataCategoryGroupOp groupOp;

    public GroupNameMatcher(DataCategoryGroupOp groupOp) {
        this.groupOp = groupOp;
    }

    @Override
    public DataCategoryGroup apply(DataCategoryGroupContainer value) {
        for (DataCategoryGroup instance : value.getGroups()) {
            // Comparison is case-sensitive, and if two groups share the name, the earlier one in
            // the list wins.
            if (instance.getName().equals(groupOp.groupName)) {
                return instance;
            }
        }

        // Also reached when the container holds no groups at all.
        throw new DataCategoryGroupOp.DataCategoryGroupNotFoundException(groupOp.groupName);
    }
}
