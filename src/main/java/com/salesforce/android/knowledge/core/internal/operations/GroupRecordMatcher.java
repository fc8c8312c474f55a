/*
 * Builds group models, with their categories, from every group in a server response. It then
 * returns the one whose name exactly equals the operation's group name, and throws a not-found
 * exception when none does.
 */
package com.salesforce.android.knowledge.core.internal.operations;

import java.util.ArrayList;
import java.util.List;

import response.DataCategoryGroupsResponse;

import impl.DataCategoryFactory;
import impl.DataCategoryGroupImpl;

import model.DataCategory;
import model.DataCategoryGroup;

import functional.Transform;

/**
 * Map a {@link DataCategoryGroupsResponse} into a {@link DataCategoryGroup}. Where the {@link
 * DataCategoryGroup} will contain the full list of appropriate {@link DataCategory}s
 */
public final class GroupRecordMatcher implements Transform<DataCategoryGroupsResponse, DataCategoryGroup> {
    public final DataCategoryGroupOp groupOp;

    public GroupRecordMatcher(DataCategoryGroupOp groupOp) {
        this.groupOp = groupOp;
    }

    @Override
    public DataCategoryGroup apply(DataCategoryGroupsResponse value) {
        final List<DataCategoryGroupsResponse.GroupData> serverGroupDataList = value.getGroups();
        // Both lists are presized to the response counts, since each server group and category
        // maps to exactly one model object.
        final ArrayList<DataCategoryGroup> groups = new ArrayList<>(serverGroupDataList.size());
        for (DataCategoryGroupsResponse.GroupData groupData : serverGroupDataList) {
            final ArrayList<DataCategory> categories =
                    new ArrayList<>(groupData.getCategories().size());
            for (DataCategoryGroupsResponse.CategoryData categoryData : groupData.getCategories()) {
                // Each category is built with null as the second argument.
                final DataCategory category = DataCategoryFactory.create(categoryData, null);
                categories.add(category);
            }
            final DataCategoryGroup group =
                    new DataCategoryGroupImpl(groupData.getName(), groupData.getLabel(), categories);
            groups.add(group);
        }

        // Matching starts only after all groups are converted, so a response with three groups
        // builds all three even when the first one matches. The first equal name wins.
        for (DataCategoryGroup group : groups) {
            if (group.getName().equals(groupOp.groupName)) {
                return group;
            }
        }

        // Also reached when the response lists no groups.
        throw new DataCategoryGroupOp.DataCategoryGroupNotFoundException(groupOp.groupName);
    }
}
