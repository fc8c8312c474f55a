// Stand-in (no source anywhere in the tree): the navigator that
// `app.activity.tracking.ActivityComponent.getNavigator()` hands out. The app only names the
// type there and calls none of its members, so it has none.
package navigation;

public interface Navigator {
}
