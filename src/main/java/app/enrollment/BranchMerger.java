/*
 * Combines the parallel branch results by ignoring them and always returning FlowResult.None, so
 * later stages see None whatever each branch produced.
 */
package app.enrollment;

import bolts.Task;

import java.util.Map;

import tasks2.TaskUtils;

public final class BranchMerger implements TaskUtils.TaskCombiner<FlowResult> {

    public BranchMerger() {
    }

    @Override
    public FlowResult merge(Map<Task<FlowResult>, FlowResult> results) {
        return FlowResult.None;
    }
}
