// Stand-in for the bug-report SDK's feature-requests module (not served): its feature request
// model, of which the tree's app/featurerequest/view/FeatureRequestStatusBinder uses the statuses.
package model;

public final class FeatureRequest {
    public enum FeatureRequestStatus {
        Open, Planned, InProgress, Completed, MaybeLater
    }
}
