package app.tracking;

import ry.Tracking.TrackingListener;

// No-op listener; every callback keeps the interface's default behaviour.
public final class EmptyTrackingListener implements TrackingListener {
}
